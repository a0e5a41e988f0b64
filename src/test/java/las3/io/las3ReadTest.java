/*
 * Tests las3Read on LAS 2.0 and 3.0 text written to JUnit temporary files, checking the parsed
 * log, tops, perforations, shale and control data. Several tests then hand the reader to a new
 * ssStartFrame the way its file dialog does: they set the private las3Reader field and call update
 * with "LAS 3 - Curves Selected". The status table, text fields and stored structures are then
 * read back by reflection. Other cases cover wrapped data read by URL, null values with an upward
 * depth step, unknown or repeated curve names, and a file with no log data.
 */
package las3.io;

import static org.junit.Assert.*;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratStruct;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JTextField;

import las.lasFileDataStruct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ss.gui.ssStartFrame;

public class las3ReadTest
{
  /**
   * The rule deletes each test's files once that test ends.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A version section that declares unwrapped LAS 2.0, put in front of the LAS 2 test texts.
   */
  private static final String V2 = "~Version Information\nVERS. 2.0 : LAS 2\nWRAP. NO :\n";

  /**
   * Reads with the "FILE" method from the file's directory and name; the notifier may be null when
   * a test does not watch notices.
   */
  private las3Read read(Observable notifier, String sText) throws Exception
  {
    File f = tmp.newFile();
    Files.writeString(f.toPath(), sText);
    las3Read r = new las3Read(notifier, null);
    r.read("FILE", f.getParent(), f.getName());
    return r;
  }

  /**
   * The unchecked cast lets callers assign straight to the type they expect; a wrong type fails
   * with ClassCastException at that assignment.
   */
  @SuppressWarnings("unchecked")
  private static <T> T field(Object o, String sName) throws Exception
  {
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  /** hands the reader to a new Load Data window as its file dialog would */
  private static ssStartFrame select(las3Read r) throws Exception
  {
    ssStartFrame frame = new ssStartFrame(new iqstratStruct());
    Field f = ssStartFrame.class.getDeclaredField("las3Reader");
    f.setAccessible(true);
    f.set(frame, r);
    // This message makes the frame take its data from las3Reader; no Observable is needed for
    // that, so null is passed.
    frame.update(null, "LAS 3 - Curves Selected");
    return frame;
  }

  @Test
  public void lasTwoFileLoadsIntoTheLasColumn() throws Exception
  {
    las3Read r = read(null, V2 + "~W\nSTRT.F 1000 :\nWELL. Adams 1 : Well\n"
        + "~C\nDEPT.F :\nGR.API :\nNPHI.V/V :\nRHOB.G/C3 :\nDT.US/F :\n"
        + "~P\nBHT.DEGF 90 :\n~A\n1000 50 .1 2.5 60\n1000.5 55 .2 2.4 70\n");
    // The file name is kept before the frame is built so it can be compared with what txtLAS1
    // shows.
    String sName = r.getLASData().sFilename;
    ssStartFrame frame = select(r);
    try
    {
      String[][] text = field(frame, "ARRAY_TEXT");
      // A LAS 2 file marks column 3 "YES " and leaves column 2 at "....", the column the LAS 3
      // file fills in the next test.
      assertEquals("YES ", text[1][3]);
      assertEquals("....", text[1][2]);
      assertEquals(sName, ((JTextField) field(frame, "txtLAS1")).getText());
      assertTrue(((JButton) field(frame, "btnContinue")).isEnabled());
      lasFileDataStruct st = frame.getLAS();
      assertEquals(70.0, st.dData[st.iDT][1], 0.0);
      // No STEP line is given, and 0.5 matches the spacing between the two data rows, 1000 and
      // 1000.5.
      assertEquals(0.5, st.depthStep, 0.0);
      assertEquals("Adams 1", ((iqstrat.iqstratHeadersStruct) field(frame, "stHeader")).sName);
    }
    finally { frame.dispose(); }
  }

  @Test
  public void lasThreeFileLoadsLogTopsPerfsShaleAndControl() throws Exception
  {
    // A comma-delimited LAS 3 file in which the quoted "Baker 2-14", "70" and "Heebner, Shale"
    // each stay one value, even with the comma inside; it also carries tops, perforation, shale
    // and control parameter sections.
    las3Read r = read(null, "~Version\nVERS. 3.0 :\nDLM . COMMA :\n"
        + "~Well\nWELL. \"Baker 2-14\" : Well\n~Log_Definition\nDEPT.F :\nDT.US/F :\n"
        + "~Log_Data | Log_Definition\n1000,60\n1000.5,\"70\"\n"
        + "~Tops_Definition\nTOPN. :\nTOPT.F :\n~Tops_Data | Tops_Definition\n"
        + "\"Heebner, Shale\", 1004\n~Perforations_Data\n1031,1036\n"
        + "~Shale_Data\n1000,1040,24,112\n~Control_Parameter\nTOP .F 1005 :\nBASE.F 1035 :\n");
    // Two columns: DEPT and DT.
    assertEquals(2, r.getLASData().iColumns);
    ssStartFrame frame = select(r);
    try
    {
      String[][] text = field(frame, "ARRAY_TEXT");
      assertEquals("YES ", text[1][2]);
      assertEquals("YES ", text[2][2]);
      assertEquals("YES ", text[3][2]);
      stratListStruct stTops = field(frame, "stStrat");
      assertEquals("Heebner, Shale", stTops.stItem[0].sName);
      assertEquals(1004.0, stTops.stItem[0].depthStart, 0.0);
      regionsListStruct stPerf = field(frame, "stOther");
      // The perforation row 1031,1036 ends at 1036, the shale row's fourth value 112 becomes
      // dGammaMax, and the TOP and BASE parameters give the control depths 1005 and 1035.
      assertEquals(1036.0, stPerf.stItem[0].depthEnd, 0.0);
      iqstratShaleListStruct stShale = field(frame, "stShale");
      assertEquals(112.0, stShale.stItem[0].dGammaMax, 0.0);
      iqstratControlStruct stControl = field(frame, "stControl");
      assertEquals(1005.0, stControl.depthStart, 0.0);
      assertEquals(1035.0, stControl.depthEnd, 0.0);
      assertEquals(70.0, frame.getLAS().dData[1][1], 0.0);
    }
    finally { frame.dispose(); }
  }

  @Test
  public void wrappedDataFromUrlMakesARowPerCurveCount() throws Exception
  {
    File f = tmp.newFile("w.las");
    // Wrapped data puts each depth on its own line and spreads that row's three values over the
    // following lines, so the second row is 1000.5, 55, 20 and .2.
    Files.writeString(f.toPath(), "~V\nVERS. 2.0 :\nWRAP. YES :\n~C\nDEPT.F :\nGR.API :\n"
        + "ILD.OHMM :\nNPHI.V/V :\n~A\n1000\n 50 10\n .1\n1000.5\n 55\n 20 .2\n");
    las3Read r = new las3Read(null, null);
    // The directory's file: URI stands in the path argument, and the read method is recorded in
    // sReadMethod.
    r.read("URL", f.getParentFile().toURI().toString(), "w.las");
    lasFileDataStruct st = r.getLASData();
    assertEquals("URL", st.sReadMethod);
    assertEquals(2, st.iRows);
    assertEquals(1000.5, st.dData[0][1], 0.0);
    assertEquals(20.0, st.dData[st.iILD][1], 0.0);
    assertEquals(0.2, st.dData[st.iNPHI][1], 0.0);
    // With no tops or control sections in the file, both getters return null.
    assertNull(r.getTops());
    assertNull(r.getControlData());
  }

  @Test
  public void nullValuesAreKeptAndUpwardStepsReversed() throws Exception
  {
    // The depths run downward from 1001 with step -0.5; the reader reverses the rows so depths
    // rise from 1000 and the step becomes 0.5, and the value X is read as the -9999 null.
    las3Read r = read(null, V2 + "~W\nSTEP.F -0.5 :\nNULL. -9999 :\n~C\nDEPT.F :\nGR.API :\n"
        + "~A\n1001 -9999\n1000.5 X\n1000 40\n");
    lasFileDataStruct st = r.getLASData();
    assertEquals(-9999.0, st.dNull, 0.0);
    assertEquals(1000.0, st.depthStart, 0.0);
    assertEquals(1001.0, st.depthEnd, 0.0);
    assertEquals(0.5, st.depthStep, 0.0);
    assertArrayEquals(new double[] {40, -9999, -9999}, st.dData[st.iGR], 0.0);
  }

  @Test
  public void unknownAndRepeatedCurvesFillUserSlots() throws Exception
  {
    // The first GR takes iGR at column 1, the repeated gr and the unknown A to D fill iLIN_1 to
    // iLIN_4 at columns 2 to 5, and R lands in iLOG_1 at column 6.
    las3Read r = read(null, V2 + "~C\nDEPT.F :\nGR.API :\ngr.API :\nA.MV :\nB. :\nC. :\n"
        + "D. :\nR.OHMM :\n~A\n1000 1 2 3 4 5 6 7\n");
    lasFileDataStruct st = r.getLASData();
    assertEquals(1, st.iGR);
    assertEquals(2, st.iLIN_1);
    assertEquals(5, st.iLIN_4);
    assertEquals(6, st.iLOG_1);
    assertEquals(7.0, st.dData[st.iLOG_1][0], 0.0);
    assertEquals(7, st.iColumns);
    // iColumns counts the seven curves after depth, while iLogs counts all eight curve
    // definitions.
    assertEquals(8, st.iLogs);
    assertEquals(-1, st.stLAS3[6].iCurve);
    assertEquals(44, st.stLAS3[7].iCurve);
  }

  @Test
  public void fileWithoutLogDataLoadsNothing() throws Exception
  {
    int iCount[] = {0};
    Observable notifier = new Observable()
    {
      public void notifyObservers(Object arg) { iCount[0]++; }
    };
    // A LAS 3 file with only tops data loads nothing and sends no notice; the one-row LAS 2 file
    // read next sends exactly one.
    las3Read r = read(notifier, "~Version\nVERS. 3.0 :\n~Tops_Data\nLansing 1012\n");
    assertNull(r.getLASData());
    assertNull(r.getTops());
    assertNull(r.getWellData());
    assertEquals(0, iCount[0]);
    read(notifier, V2 + "~C\nDEPT.F :\n~A\n1000\n");
    assertEquals(1, iCount[0]);
  }
}
