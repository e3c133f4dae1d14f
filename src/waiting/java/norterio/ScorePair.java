package norterio;

/**
 * Holds two digits, each from 0 to 10.
 */
public final class ScorePair extends ScoreBase {

  public final int leftDigit;
  public final int rightDigit;

  /**
   * Throws ee2 if either digit lies outside 0 to 10; both ends are valid, so 10 is accepted.
   */
  public ScorePair(int matchID, int leftDigit, int rightDigit)
      throws ee2 {
    super(matchID);
    if (leftDigit < 0 || leftDigit > 10 || rightDigit < 0 || rightDigit > 10) {
      throw ee2.a();
    }
    this.leftDigit = leftDigit;
    this.rightDigit = rightDigit;
  }

  /**
   * @return The left digit, from 0 to 10.
   */
  public int getLeftDigit() {
    return leftDigit;
  }

  /**
   * @return The right digit, from 0 to 10.
   */
  public int getRightDigit() {
    return rightDigit;
  }

  /**
   * Return true if the left digit is 10.
   */
  public boolean isLeftMax() {
    return leftDigit == 10;
  }

  /**
   * Return true if the right digit is 10.
   */
  public boolean isRightMax() {
    return rightDigit == 10;
  }
}
