/*
 * Reads a LAS file into several result objects, which callers fetch through the getters after read
 * or getPath. load clears earlier results, opens the file or URL as ISO-8859-1 text and passes the
 * reader to parse. parse tracks the current ~ section and fills the header, tops, perforations,
 * shale list and control depths, and it collects the curve definitions and one flat list of data
 * values. At the end of the file, parse maps each curve to a code with getCode and rebuilds the
 * flat values as columns in increasing depth. On any exception every result is cleared and no
 * notification is sent.
 */
package las3.io;

import cmn.cmnString;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;
import horizon.regions.regionsUtility;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratShaleStruct;
import iqstrat.iqstratShaleUtility;
import iqstrat.iqstratStruct;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.JOptionPane;

import las.lasFileDataStruct;

import las3.las3Struct;

/**
 * Reads a LAS 2.0 or 3.0 file, from disk or from a URL's text, into its well header, log data,
 * tops, perforations, shale and control sections. The notifier hears
 * "LAS 3 - Curves Selected" when log data was read.
 */
public class las3Read
{
  /** mnemonics that are not names in lasFileDataStruct.CURVES, and their curve codes */
  private static final String ALIAS[][] = {
    {"CALI", "3"}, {"PEF", "4"}, {"LLD", "21"}, {"LLS", "23"},
    {"THOR", "35"}, {"URAN", "36"}, {"POTA", "37"}
  };

  /* sections read; every other section is skipped */
  private static final int _NONE    = 0;
  /**
   * These are the codes that section returns. parse tests _TOPS through _SHALE as one range, so
   * those three values must stay consecutive.
   */
  private static final int _VERSION = 1;
  private static final int _WELL    = 2;
  private static final int _CURVE   = 3;
  private static final int _DATA    = 4;
  private static final int _TOPS    = 5;
  private static final int _PERF    = 6;
  private static final int _SHALE   = 7;
  private static final int _CONTROL = 8;

  /**
   * notifier may be null; load then skips the notification.
   */
  private Observable             notifier  = null;
  private iqstratStruct          stStruct  = null;
  private iqstratHeadersStruct   stHeader  = null;
  /**
   * Results stay null until a read succeeds. Tops, perforations, shale and control also stay null
   * when the file lacks that section.
   */
  private lasFileDataStruct      stLAS     = null;
  private stratListStruct        stTops    = null;
  private regionsListStruct      stPerf    = null;
  private iqstratShaleListStruct stShale   = null;
  private iqstratControlStruct   stControl = null;

  public las3Read(Observable notifier, iqstratStruct stStruct)
  {
    this.notifier = notifier;
    this.stStruct = stStruct;
  }

  /** getPath asks for a LAS file on disk and reads it; a failed read shows a message */
  public void getPath()
  {
    Frame idFrame = new Frame();
    FileDialog idDialog = new FileDialog(idFrame, "Select LAS File");
    idDialog.setVisible(true);
    String sDir  = idDialog.getDirectory();
    String sFile = idDialog.getFile();
    idDialog.dispose();
    idFrame.dispose();
    // A cancelled dialog gives a null directory or file, so nothing is read and no message is
    // shown.
    if (sDir != null && sFile != null && !load("FILE", sDir, sFile))
      JOptionPane.showMessageDialog(null, "Unable to read the LAS file " + sFile,
                                    "LAS File", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * read parses new File(sDirectory, sFilename) ("FILE") or the text of
   * new URL(sDirectory + sFilename) ("URL").
   */
  public void read(String sReadMethod, String sDirectory, String sFilename)
  {
    // The result of load is dropped here, so a caller sees a failed read only as getLASData
    // returning null.
    load(sReadMethod, sDirectory, sFilename);
  }

  /** load reads and notifies; false when no log data was read */
  private boolean load(String sReadMethod, String sDirectory, String sFilename)
  {
    // Clearing first means a failed read never leaves results from an earlier file behind.
    clear();
    try
    {
      // Any method other than "URL" reads from disk. The URL is plain concatenation, so sDirectory
      // must end with its own separator.
      InputStream in = sReadMethod.equals("URL")
          ? new URL(sDirectory + sFilename).openStream()
          : new FileInputStream(new File(sDirectory, sFilename));
      // try-with-resources closes the reader and its stream even when parse throws. ISO-8859-1
      // gives every byte a character, so decoding never fails.
      try (BufferedReader pIn =
               new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1)))
      {
        parse(pIn);
      }
      // stLAS is non-null here because parse throws when it built no log data.
      stLAS.sReadMethod = sReadMethod;
      stLAS.sDirectory  = sDirectory;
      stLAS.sFilename   = sFilename;
    }
    catch (Exception e)
    {
      // Any exception ends the read, not only I/O errors.
      System.err.println("las3Read " + sFilename + ": " + e);
      clear();
      return false;
    }
    if (notifier != null)
      notifier.notifyObservers("LAS 3 - Curves Selected");
    return true;
  }

  /** parse reads every section of the file; it throws when the file holds no log data */
  private void parse(BufferedReader pIn) throws IOException
  {
    ArrayList<las3Struct> vCurves = new ArrayList<las3Struct>();
    ArrayList<Double>     vData   = new ArrayList<Double>();
    String sVersion = "";
    // The delimiter starts as white space. A DLM line in ~Version changes it for every later data,
    // tops, perforation and shale line, so ~Version must come before those sections.
    char   cDlm     = ' ';
    double dNull    = -999.25;
    double dStep    = 0.0;
    int    iSection = _NONE;
    String sLine;

    stHeader = new iqstratHeadersStruct();
    while ((sLine = pIn.readLine()) != null)
    {
      String s = sLine.trim();
      if (s.length() == 0 || s.charAt(0) == '#')
        continue;
      // A ~ line switches the section. Unknown sections map to _NONE, and their lines are skipped.
      if (s.charAt(0) == '~')
      {
        iSection = section(s);
        continue;
      }
      if (iSection == _DATA)
      {
        // Every token goes into one flat list, and a non-numeric token becomes NaN so positions
        // stay aligned. Rows are cut later by curve count, so a row may wrap: with 3 curves, "100
        // 1 2 101 3 4" gives two rows.
        for (String sT : split(s, cDlm))
          vData.add(cmnString.isNumeric(sT) ? Double.parseDouble(sT) : Double.NaN);
      }
      else if (iSection >= _TOPS && iSection <= _SHALE)
      {
        // Tops lines are name and depth, perforations are top and base, and shale lines are top,
        // base, minimum and maximum gamma. Shorter lines are skipped.
        String sT[] = split(s, cDlm);
        double d[]  = new double[sT.length];
        for (int i = 0; i < sT.length; i++)
          d[i] = cmnString.stringToDouble(sT[i]);
        if (iSection == _TOPS && d.length > 1)
        {
          stratStruct st = new stratStruct();
          st.sName      = sT[0];
          st.depthStart = d[1];
          stTops = stratUtility.add(st, stTops);
        }
        if (iSection == _PERF && d.length > 1)
        {
          regionsStruct st = new regionsStruct();
          st.depthStart = d[0];
          st.depthEnd   = d[1];
          stPerf = regionsUtility.add(st, stPerf);
        }
        if (iSection == _SHALE && d.length > 3)
        {
          iqstratShaleStruct st = new iqstratShaleStruct();
          st.depthStart = d[0];
          st.depthEnd   = d[1];
          st.dGammaMin  = d[2];
          st.dGammaMax  = d[3];
          stShale = iqstratShaleUtility.add(stShale, st);
        }
      }
      else if (iSection != _NONE)
      {
        String sH[] = header(s);
        if (sH == null)
          continue;
        // Only the comparison uses upper case; the curve keeps its mnemonic as written.
        String sM = sH[0].toUpperCase();
        String sV = sH[2];
        double dV = cmnString.stringToDouble(sV);
        if (iSection == _CURVE)
        {
          las3Struct st = new las3Struct();
          st.sMnemonic    = sH[0];
          st.sUnit        = sH[1];
          st.sDescription = sH[3];
          vCurves.add(st);
        }
        else if (iSection == _CONTROL)
        {
          if (stControl == null)
            stControl = new iqstratControlStruct();
          if (sM.equals("TOP"))  stControl.depthStart = dV;
          if (sM.equals("BASE")) stControl.depthEnd   = dV;
        }
        else if (iSection == _VERSION)
        {
          if (sM.equals("VERS")) sVersion = sV;
          if (sM.equals("DLM"))
            cDlm = sV.equalsIgnoreCase("COMMA") ? ',' : sV.equalsIgnoreCase("TAB") ? '\t' : ' ';
        }
        else
        {
          switch (sM)
          {
            case "STRT": stHeader.depthStart = dV; break;
            case "STOP": stHeader.depthEnd   = dV; break;
            // The step is stored as its absolute value, so a file written bottom up still gets a
            // positive spacing.
            case "STEP": dStep = Math.abs(dV);     break;
            case "NULL": dNull = dV;               break;
            case "COMP": stHeader.sOperator = sV;  break;
            case "WELL": stHeader.sName     = sV;  break;
            case "FLD":  stHeader.sField    = sV;  break;
            case "LOC":  stHeader.sLocation = sV;  break;
            case "CNTY": stHeader.sCounty   = sV;  break;
            case "STAT": stHeader.sState    = sV;  break;
            // API and UWI both fill sAPI, and the later line wins.
            case "API":
            case "UWI":  stHeader.sAPI      = sV;  break;
            case "LATI": stHeader.dLatitude  = dV; break;
            case "LONG": stHeader.dLongitude = dV; break;
          }
        }
      }
    }

    int iCurves = vCurves.size();
    // Integer division drops values that do not fill a whole row: 3 curves and 10 values give 3
    // rows. No curves or no values means no rows, and the read fails.
    int iRows   = (iCurves > 0) ? vData.size() / iCurves : 0;
    if (iRows == 0)
      throw new IOException("no log data");

    // The header range is put in order for files where STRT is deeper than STOP.
    double dTop = Math.min(stHeader.depthStart, stHeader.depthEnd);
    stHeader.depthEnd   = Math.max(stHeader.depthStart, stHeader.depthEnd);
    stHeader.depthStart = dTop;

    /* map the curves to codes and columns, depth being column 0 */
    stLAS = new lasFileDataStruct();
    stLAS.sVersion = sVersion;
    stLAS.dNull    = dNull;
    stLAS.iLogs    = iCurves;
    stLAS.stLAS3   = vCurves.toArray(new las3Struct[iCurves]);
    // iCol[k] is the data column of curve k, or -1 when curve k is dropped. The first curve is
    // taken as depth: its iCol entry keeps the array default 0 and it fills column 0, which is why
    // iColumns starts at 1.
    int iCol[]   = new int[iCurves];
    int iColumns = 1;
    for (int k = 1; k < iCurves; k++)
    {
      // getCode runs after the earlier curves' setColumn calls, so its answer depends on which
      // curves were placed before.
      int iCode = getCode(stLAS, stLAS.stLAS3[k]);
      iCol[k] = -1;
      if (iCode > -1)
      {
        stLAS.stLAS3[k].iCurve = iCode;
        stLAS.setColumn(iCode, iColumns);
        iCol[k] = iColumns++;
      }
    }

    /* rows in increasing depth */
    boolean bUp  = vData.get(0) > vData.get((iRows - 1) * iCurves);
    double  d[][] = new double[iColumns][iRows];
    for (int r = 0; r < iRows; r++)
    {
      for (int k = 0; k < iCurves; k++)
      {
        if (iCol[k] > -1)
        {
          double dV = vData.get(r * iCurves + k);
          // NaN tokens become the file's null value.
          d[iCol[k]][bUp ? iRows - 1 - r : r] = Double.isNaN(dV) ? dNull : dV;
        }
      }
    }
    stLAS.dData      = d;
    stLAS.iRows      = iRows;
    stLAS.iColumns   = iColumns;
    // The range comes from the sorted depth column, not from STRT and STOP.
    stLAS.depthStart = d[0][0];
    stLAS.depthEnd   = d[0][iRows - 1];
    // A positive STEP is kept; otherwise the mean spacing is used. For example, 1000 to 1010 over
    // 21 rows gives 10/20 = 0.5. A single row with no STEP keeps 0.
    stLAS.depthStep  = (dStep > 0.0 || iRows < 2)
        ? dStep : (stLAS.depthEnd - stLAS.depthStart) / (iRows - 1);
  }

  /**
   * getCode gives a curve's code: its name or alias when that code is still free, else the next
   * free LIN_ slot (LOG_ slot for a resistivity unit), -1 when those are full.
   */
  private static int getCode(lasFileDataStruct stLAS, las3Struct st)
  {
    int iCode = -1;
    // The last matching name wins, and the alias table is checked after the names, so an alias
    // overrides a name match.
    for (int i = 0; i < 40; i++)
      if (lasFileDataStruct.CURVES[i].equalsIgnoreCase(st.sMnemonic))
        iCode = i;
    for (String sA[] : ALIAS)
      if (sA[0].equalsIgnoreCase(st.sMnemonic))
        iCode = Integer.parseInt(sA[1]);
    if (iCode > -1 && !stLAS.checkData(iCode))
      return iCode;
    // A curve with no free code goes to the first free slot of 40-43, or of 44-47 when its unit
    // starts with OHM in any case. For example, a second curve with the same name falls back here.
    int iFirst = st.sUnit.toUpperCase().startsWith("OHM") ? 44 : 40;
    for (int i = iFirst; i < iFirst + 4; i++)
      if (!stLAS.checkData(i))
        return i;
    return -1;
  }

  /** section gives the code of a "~Name | association" line */
  private static int section(String s)
  {
    // The name is the text after ~ up to the first white space or '|'. V and W match by first
    // letter, so both ~V and ~Version give _VERSION.
    String sN = s.substring(1).trim().split("[\\s|]+")[0].toUpperCase();
    if (sN.startsWith("V"))                                          return _VERSION;
    if (sN.startsWith("W"))                                          return _WELL;
    // Both the short forms ~C and ~A and the LAS 3 names LOG_DEFINITION and LOG_DATA are accepted.
    if (sN.equals("C") || sN.startsWith("CURVE") || sN.equals("LOG_DEFINITION")) return _CURVE;
    if (sN.equals("A") || sN.startsWith("ASCII") || sN.equals("LOG_DATA"))       return _DATA;
    if (sN.equals("TOPS_DATA"))                                      return _TOPS;
    if (sN.equals("PERFORATIONS_DATA"))                              return _PERF;
    if (sN.equals("SHALE_DATA"))                                     return _SHALE;
    if (sN.equals("CONTROL_PARAMETER"))                              return _CONTROL;
    return _NONE;
  }

  /** header splits "MNEM.UNIT  VALUE : DESCRIPTION" into its four parts, null without a '.' */
  private static String[] header(String s)
  {
    // The first '.' ends the mnemonic. For example, "STRT.FT  1000.0 : START DEPTH" gives {"STRT",
    // "FT", "1000.0", "START DEPTH"}.
    int iDot = s.indexOf('.');
    if (iDot < 0)
      return null;
    String sR = s.substring(iDot + 1);
    int i = 0;
    // The unit runs from the dot to the first white space or colon, so a space right after the dot
    // gives an empty unit.
    while (i < sR.length() && !Character.isWhitespace(sR.charAt(i)) && sR.charAt(i) != ':')
      i++;
    String sUnit = sR.substring(0, i);
    sR = sR.substring(i);
    String sDesc = "";
    // The last colon is used, so colons inside the value stay in it. The description is cut at the
    // first '{' or '|'.
    int iColon = sR.lastIndexOf(':');
    if (iColon > -1)
    {
      sDesc = sR.substring(iColon + 1).split("[{|]")[0].trim();
      sR    = sR.substring(0, iColon);
    }
    // Splitting only at tabs keeps spaces inside a value such as a well name. Only the first
    // tab-separated field is kept.
    String sV[] = split(sR, '\t');
    return new String[] {s.substring(0, iDot).trim(), sUnit, sV.length > 0 ? sV[0] : "", sDesc};
  }

  /**
   * split breaks a line at the delimiter (any white space for ' '), outside double quotes; the
   * values are trimmed and unquoted.
   */
  private static String[] split(String s, char cDlm)
  {
    ArrayList<String> v = new ArrayList<String>();
    StringBuilder b = new StringBuilder();
    boolean bQuote = false;
    boolean bValue = false;
    for (char c : s.toCharArray())
    {
      // Quotes toggle quoting and are dropped, so a delimiter inside quotes stays in the value,
      // and "" still yields an empty value.
      if (c == '"')
      {
        bQuote = !bQuote;
        bValue = true;
      }
      else if (!bQuote && (cDlm == ' ' ? Character.isWhitespace(c) : c == cDlm))
      {
        // With white space, a run of blanks makes one break and empty fields are skipped. With
        // another delimiter, every delimiter ends a field, so "1,,3" gives three values.
        if (bValue || cDlm != ' ')
          v.add(b.toString().trim());
        b.setLength(0);
        bValue = false;
      }
      else
      {
        b.append(c);
        bValue = bValue || !Character.isWhitespace(c);
      }
    }
    // With a non-blank delimiter, a last empty field counts once any delimiter was seen: "1,"
    // gives two values.
    if (bValue || (cDlm != ' ' && !v.isEmpty()))
      v.add(b.toString().trim());
    return v.toArray(new String[v.size()]);
  }

  /**
   * notifier and stStruct are kept, so the reader can read again; delete drops those as well.
   */
  private void clear()
  {
    stHeader  = null;
    stLAS     = null;
    stTops    = null;
    stPerf    = null;
    stShale   = null;
    stControl = null;
  }

  public iqstratHeadersStruct   getWellData()    { return stHeader; }
  public lasFileDataStruct      getLASData()     { return stLAS; }
  public stratListStruct        getTops()        { return stTops; }
  public regionsListStruct      getPerf()        { return stPerf; }
  public iqstratShaleListStruct getShale()       { return stShale; }
  public iqstratControlStruct   getControlData() { return stControl; }

  public void delete()
  {
    clear();
    notifier = null;
    stStruct = null;
  }
}
