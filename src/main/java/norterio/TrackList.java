package norterio;

import java.util.List;

/**
 * A List also marked as Marker15, with no added methods.
 */
public interface TrackList extends List, Marker15 {

}
