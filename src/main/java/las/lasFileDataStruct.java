/*
 * Holds one log's samples and the map from curve codes to data columns. A curve code is an index
 * into CURVES, from 0 (GR) to 47 (LOG_4). getColumn and setColumn turn a code into its iXX field
 * and back through matching switches. checkData asks only whether a column is mapped, and getData
 * returns that column's array from dData. All three accessors depend on the code order in CURVES,
 * TOTAL and both switches staying in step.
 */
package las;

import iqstrat.iqstratShaleListStruct;

import las3.las3Struct;

/**
 * One log's data. dData[column][row] holds the values, depth being column 0; each iXX field is
 * the column of that curve, -1 when the curve is absent. The curve codes of checkData() follow
 * CURVES.
 */
public class lasFileDataStruct
{
  /**
   * Equals CURVES.length (48) and the number of case labels in each switch, so the valid codes run
   * from 0 to TOTAL - 1.
   */
  public static final int TOTAL = 48;
  /**
   * A name's position is its curve code: CURVES[7] is NPHI, and getColumn(7) returns iNPHI.
   * Inserting a name shifts every later code, so both switches and their fields would have to move
   * with it.
   */
  public static final String CURVES[] = {
    "GR", "CGR", "SP", "CAL", "PE", "RHOB", "DT", "NPHI", "DPHI", "SPHI", "TEMP", "TEMPDIFF",
    "PERM", "GRN", "RES", "RDEP", "RMED", "RSHAL", "ILD", "ILM", "SFLU", "LL", "MLL", "LL8",
    "LN", "SN", "MNOR", "MSFL", "MINV", "AHT10", "AHT20", "AHT30", "AHT60", "AHT90", "NEUT",
    "Th", "U", "K", "Umaa", "Rhomaa", "LIN_1", "LIN_2", "LIN_3", "LIN_4", "LOG_1", "LOG_2",
    "LOG_3", "LOG_4"
  };

  public String sReadMethod = "FILE";  // FILE or URL
  public String sDirectory  = "";
  public String sFilename   = "";
  public String sVersion    = "";
  public int    iSource     = -1;
  /**
   * The value that marks a missing sample in dData; -999.25 is the usual LAS null.
   */
  public double dNull       = -999.25;
  public double depthStart  = 0.0;
  public double depthEnd    = 0.0;
  public double depthStep   = 0.0;

  /**
   * The first index of dData runs over the iColumns columns, depth included, and the second over
   * the iRows samples of each column.
   */
  public int    iRows       = 0;
  public int    iColumns    = 0;
  public double dData[][]   = null;

  public int    iLogs       = 0;     // curve definitions read
  public las3Struct stLAS3[] = null;
  /**
   * The shale intervals that go with this log; null until it is set.
   */
  public iqstratShaleListStruct stList = null;

  /**
   * Each curve's column starts at -1 (absent) and is changed through setColumn or directly. Depth
   * has no field, since it is always column 0.
   */
  public int iGR = -1;
  public int iCGR = -1;
  public int iSP = -1;
  public int iCAL = -1;
  public int iPE = -1;
  public int iRHOB = -1;
  public int iDT = -1;
  public int iNPHI = -1;
  public int iDPHI = -1;
  public int iSPHI = -1;
  public int iTEMP = -1;
  public int iTEMPDIFF = -1;
  public int iPERM = -1;
  public int iGRN = -1;
  public int iRES = -1;
  public int iRDEP = -1;
  public int iRMED = -1;
  public int iRSHAL = -1;
  public int iILD = -1;
  public int iILM = -1;
  public int iSFLU = -1;
  public int iLL = -1;
  public int iMLL = -1;
  public int iLL8 = -1;
  public int iLN = -1;
  public int iSN = -1;
  public int iMNOR = -1;
  public int iMSFL = -1;
  public int iMINV = -1;
  public int iAHT10 = -1;
  public int iAHT20 = -1;
  public int iAHT30 = -1;
  public int iAHT60 = -1;
  public int iAHT90 = -1;
  public int iNEUT = -1;
  public int iTh = -1;
  public int iU = -1;
  public int iK = -1;
  public int iUmaa = -1;
  public int iRhomaa = -1;
  public int iLIN_1 = -1;
  public int iLIN_2 = -1;
  public int iLIN_3 = -1;
  public int iLIN_4 = -1;
  public int iLOG_1 = -1;
  public int iLOG_2 = -1;
  public int iLOG_3 = -1;
  public int iLOG_4 = -1;

  /**
   * Clears the arrays and the row and log counts, but not iColumns, the depth range or the column
   * fields. Afterwards checkData can still be true while getData returns null for every code.
   */
  public void delete()
  {
    dData  = null;
    stLAS3 = null;
    stList = null;
    iRows  = 0;
    iLogs  = 0;
  }

  /** getColumn gives the column of curve code iCurve, -1 when it is absent or unknown */
  public int getColumn(int iCurve)
  {
    // The switch from code to field. Any code outside 0 to 47, a negative one included, falls
    // through to -1.
    switch (iCurve)
    {
      case 0: return iGR;
      case 1: return iCGR;
      case 2: return iSP;
      case 3: return iCAL;
      case 4: return iPE;
      case 5: return iRHOB;
      case 6: return iDT;
      case 7: return iNPHI;
      case 8: return iDPHI;
      case 9: return iSPHI;
      case 10: return iTEMP;
      case 11: return iTEMPDIFF;
      case 12: return iPERM;
      case 13: return iGRN;
      case 14: return iRES;
      case 15: return iRDEP;
      case 16: return iRMED;
      case 17: return iRSHAL;
      case 18: return iILD;
      case 19: return iILM;
      case 20: return iSFLU;
      case 21: return iLL;
      case 22: return iMLL;
      case 23: return iLL8;
      case 24: return iLN;
      case 25: return iSN;
      case 26: return iMNOR;
      case 27: return iMSFL;
      case 28: return iMINV;
      case 29: return iAHT10;
      case 30: return iAHT20;
      case 31: return iAHT30;
      case 32: return iAHT60;
      case 33: return iAHT90;
      case 34: return iNEUT;
      case 35: return iTh;
      case 36: return iU;
      case 37: return iK;
      case 38: return iUmaa;
      case 39: return iRhomaa;
      case 40: return iLIN_1;
      case 41: return iLIN_2;
      case 42: return iLIN_3;
      case 43: return iLIN_4;
      case 44: return iLOG_1;
      case 45: return iLOG_2;
      case 46: return iLOG_3;
      case 47: return iLOG_4;
    }
    return -1;
  }

  /** setColumn sets the index field of curve code iCurve */
  public void setColumn(int iCurve, int iColumn)
  {
    // Mirrors the switch in getColumn. An unknown code is ignored without notice, and setting -1
    // marks a curve as absent again.
    switch (iCurve)
    {
      case 0: iGR = iColumn; break;
      case 1: iCGR = iColumn; break;
      case 2: iSP = iColumn; break;
      case 3: iCAL = iColumn; break;
      case 4: iPE = iColumn; break;
      case 5: iRHOB = iColumn; break;
      case 6: iDT = iColumn; break;
      case 7: iNPHI = iColumn; break;
      case 8: iDPHI = iColumn; break;
      case 9: iSPHI = iColumn; break;
      case 10: iTEMP = iColumn; break;
      case 11: iTEMPDIFF = iColumn; break;
      case 12: iPERM = iColumn; break;
      case 13: iGRN = iColumn; break;
      case 14: iRES = iColumn; break;
      case 15: iRDEP = iColumn; break;
      case 16: iRMED = iColumn; break;
      case 17: iRSHAL = iColumn; break;
      case 18: iILD = iColumn; break;
      case 19: iILM = iColumn; break;
      case 20: iSFLU = iColumn; break;
      case 21: iLL = iColumn; break;
      case 22: iMLL = iColumn; break;
      case 23: iLL8 = iColumn; break;
      case 24: iLN = iColumn; break;
      case 25: iSN = iColumn; break;
      case 26: iMNOR = iColumn; break;
      case 27: iMSFL = iColumn; break;
      case 28: iMINV = iColumn; break;
      case 29: iAHT10 = iColumn; break;
      case 30: iAHT20 = iColumn; break;
      case 31: iAHT30 = iColumn; break;
      case 32: iAHT60 = iColumn; break;
      case 33: iAHT90 = iColumn; break;
      case 34: iNEUT = iColumn; break;
      case 35: iTh = iColumn; break;
      case 36: iU = iColumn; break;
      case 37: iK = iColumn; break;
      case 38: iUmaa = iColumn; break;
      case 39: iRhomaa = iColumn; break;
      case 40: iLIN_1 = iColumn; break;
      case 41: iLIN_2 = iColumn; break;
      case 42: iLIN_3 = iColumn; break;
      case 43: iLIN_4 = iColumn; break;
      case 44: iLOG_1 = iColumn; break;
      case 45: iLOG_2 = iColumn; break;
      case 46: iLOG_3 = iColumn; break;
      case 47: iLOG_4 = iColumn; break;
    }
  }

  /**
   * True when the mapped column is 0 or more. It checks only the map, not that dData has that many
   * columns.
   */
  public boolean checkData(int iCurve)
  {
    boolean bOK = false;
    if (getColumn(iCurve) > -1) bOK = true;
    return bOK;
  }

  /** getData returns the stored values of curve code iCurve, or null */
  public double[] getData(int iCurve)
  {
    // Returns dData's own array for that column, not a copy, so writing into it changes the log.
    // For example, with iGR at 3, getData(0) returns dData[3].
    double dValues[] = null;
    if (checkData(iCurve) && dData != null)
      dValues = dData[getColumn(iCurve)];
    return dValues;
  }
}
