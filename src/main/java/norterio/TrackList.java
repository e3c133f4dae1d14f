package norterio;

import java.util.List;

/**
 * A List also marked as CollectionMarker, with no added methods.
 */
public interface TrackList extends List, CollectionMarker {

}
