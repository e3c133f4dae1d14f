package norterio;

public interface ResultMapper {

	/**
	 * As the only abstract method, map lets a lambda implement this interface.
	 */
	s59 map(bu7 emptyResult);
}
