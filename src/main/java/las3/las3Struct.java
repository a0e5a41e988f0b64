package las3;

/**
 * One curve definition of a LAS file: its mnemonic, unit and description, and the curve code
 * (las.lasFileDataStruct.CURVES) it was mapped to, -1 when it was not loaded.
 */
public class las3Struct
{
  public String sMnemonic    = "";
  public String sUnit        = "";
  public String sDescription = "";
  /**
   * -1 until las3Read maps the curve to a code.
   */
  public int    iCurve       = -1;
}
