package cmn;

/**
 * Information on one loaded LAS file.
 */
public class cmnLASFileStruct
{
  public int    iType      = 1;   // 1 = file on disk, 0 = read from URL
  public String sDirectory = "";
  public String sFilename  = "";
  public String sVersion   = "";
  /**
   * -999.25 is the common LAS NULL value; readings equal to dNull mean no data at that depth.
   */
  public double dNull      = -999.25;
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public double depthStep  = 0.0;
}
