package cmn;

/**
 * String helpers shared by the readers.
 */
public class cmnString
{
  /** isNumeric is true when the trimmed text parses as a number */
  public static boolean isNumeric(String str)
  {
    if (str == null) return false;
    // Accepts anything Double.parseDouble accepts after trimming, so "1e3", "NaN" and "Infinity"
    // all count as numbers.
    try { Double.parseDouble(str.trim()); return true; }
    catch (NumberFormatException e) { return false; }
  }

  /** stringToDouble parses the trimmed text, 0.0 when it is not a number */
  public static double stringToDouble(String str)
  {
    // A non-number and a real zero both give 0.0, so callers that must tell them apart call
    // isNumeric first.
    return isNumeric(str) ? Double.parseDouble(str.trim()) : 0.0;
  }
}
