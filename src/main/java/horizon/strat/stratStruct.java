package horizon.strat;

/**
 * A formation top: its name and depth, and the ICS unit its name holds with that unit's ages
 * (Ma) and colour. The ICS chart's units use the same struct (name, ages, colour).
 */
public class stratStruct
{
  public String sName      = "";
  public double depthStart = 0.0;
  /**
   * Set by stratUtility.addICSArray; addAges then needs an exact, case-sensitive match with a
   * chart unit's name.
   */
  public String sICS       = "";    // ICS unit, "" when none
  public double dAgeStart  = 0.0;   // age at top, Ma
  public double dAgeEnd    = 0.0;   // age at base, Ma
  public int    iRGB[]     = null;  // colour, null when none
}
