/*
 * Interface with one method that maps an EmptyResult to an Environment2.
 */
package norterio;

public interface ResultMapper {

	Environment2 map(EmptyResult emptyResult);
}
