/*
 * Interface for a source that is given an output target and then advanced to a position in
 * microseconds.
 */
package norterio;

public interface ChunkSource {
    void setOutput(OutputTarget output);

    boolean advance(long positionUs, ChunkResult output);

}
