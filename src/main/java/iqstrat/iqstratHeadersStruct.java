package iqstrat;

/**
 * The well header: the ~Well values of a LAS file or the KGS database's well.
 */
public class iqstratHeadersStruct
{
  public String sAPI       = "";
  public String sName      = "";   // WELL
  public String sOperator  = "";   // COMP
  public String sField     = "";   // FLD
  public String sLocation  = "";   // LOC
  public String sCounty    = "";   // CNTY
  public String sState     = "";   // STAT
  public double dLatitude  = 0.0;
  public double dLongitude = 0.0;
  public double depthStart = 0.0;  // STRT
  public double depthEnd   = 0.0;  // STOP

  public void delete()
  {
    // Nulls only the text fields; the depths and coordinates stay, and a later copy carries the
    // nulls.
    sAPI = null; sName = null; sOperator = null; sField = null;
    sLocation = null; sCounty = null; sState = null;
  }
}
