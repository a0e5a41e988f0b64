/*
 * Tests the KGS well search window against an HTTP server that runs stubs/kgs/KgsServer.java as a
 * separate Java process on a free local port. Most tests go through ssStartFrame: its Well Data
 * button opens kgsSearchKGSFrame, Search fills the result table, and the Log and Tops buttons load
 * the selected well and notify the start frame, whose status table and fields are then read by
 * reflection. Other tests watch the search window's notices directly, or point it at a port with
 * no server to check the status message.
 */
package kgs.gui;

import static org.junit.Assert.*;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;
import iqstrat.iqstratStruct;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import javax.swing.*;
import org.junit.*;
import ss.gui.ssStartFrame;

/** The KGS window against the stand-in server stubs/kgs/KgsServer.java. */
public class kgsSearchKGSFrameTest
{
  /**
   * Kept so stopServer can end the process after every test in the class has run.
   */
  private static Process server;

  @BeforeClass
  public static void startServer() throws Exception
  {
    int iPort;
    // Port 0 lets the OS pick a free port; the socket is closed at once so the server process can
    // bind it.
    try (ServerSocket s = new ServerSocket(0)) { iPort = s.getLocalPort(); }
    String sURL = "http://localhost:" + iPort;
    // Runs the current JVM's java launcher on a single source file; output is discarded so the
    // process never blocks on a full pipe.
    server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/kgs/KgsServer.java", "" + iPort).redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    // Set before any frame is built; serverDownShowsInStatus instead puts its URL in
    // iqstratStruct.sKGS.
    System.setProperty("kgs.url", sURL);
    // Polls every 200 ms until one request succeeds, and after about a minute of failures rethrows
    // the last error.
    for (int i = 0; ; i++)
    {
      try { new URL(sURL + "/wells?name=x").openStream().close(); return; }
      catch (Exception e) { if (i > 300) throw e; Thread.sleep(200); }
    }
  }

  @AfterClass
  public static void stopServer() { server.destroy(); }

  /**
   * Uses getClass(), so only fields declared on the runtime class itself are found, not inherited
   * ones.
   */
  private static Object field(Object o, String sName) throws Exception
  {
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  private static void press(Object o, String sButton) throws Exception
  {
    ((JButton) field(o, sButton)).doClick();
  }

  /**
   * The table field is read after the Search click, so the caller gets the table as it stands
   * after the search.
   */
  private static JTable search(kgsSearchKGSFrame kgs, String sText) throws Exception
  {
    ((JTextField) field(kgs, "txtSearch")).setText(sText);
    press(kgs, "btnSearch");
    return (JTable) field(kgs, "table");
  }

  /** Runs the Load Data window's Well Data button, searches, loads log and tops, or nothing. */
  private static String[][] loadThroughStartFrame(String sText) throws Exception
  {
    iqstratStruct stStruct = new iqstratStruct();
    stStruct.stICS = stratUtility.readICS();
    ssStartFrame frame = new ssStartFrame(stStruct);
    try
    {
      // An ActionEvent whose source is btnKGS1 has the same effect as pressing Well Data, and that
      // is what creates kgsFrame.
      frame.actionPerformed(new ActionEvent(field(frame, "btnKGS1"), 0, ""));
      kgsSearchKGSFrame kgs = (kgsSearchKGSFrame) field(frame, "kgsFrame");
      JTable table = search(kgs, sText);
      // With no rows, Log and Tops are pressed with nothing selected;
      // searchWithoutMatchesListsAndLoadsNothing expects that to load nothing.
      if (table.getRowCount() > 0)
        table.setRowSelectionInterval(0, 0);
      press(kgs, "btnLog");
      press(kgs, "btnTops");
      String st[][] = (String[][]) field(frame, "ARRAY_TEXT");
      if (table.getRowCount() > 0)
      {
        assertEquals(2, table.getRowCount());
        assertEquals("Adams 1", table.getValueAt(0, 1));
        assertEquals("15-001-00001", ((JTextField) field(frame, "txtLAS1")).getText());
        stratListStruct stStrat = (stratListStruct) field(frame, "stStrat");
        assertEquals(2, stStrat.iCount);
        assertEquals("Mississippian", stStrat.stItem[1].sName);
        assertEquals(1025.0, stStrat.stItem[1].depthStart, 0.0);
      }
      return st;
    }
    finally { frame.close(); frame.dispose(); }
  }

  @Test
  public void loadsLogPerforationsAndTopsIntoStartFrame() throws Exception
  {
    String st[][] = loadThroughStartFrame("ADAMS");
    assertEquals("YES ", st[1][5]);
    assertEquals("YES ", st[2][5]);
    assertEquals("YES ", st[3][5]);
  }

  @Test
  public void searchWithoutMatchesListsAndLoadsNothing() throws Exception
  {
    String st[][] = loadThroughStartFrame("no such well");
    // Rows 1 to 3 of column 1 keep the " NO " status, padded with a space on each side.
    for (int i = 1; i < 4; i++)
      assertEquals(" NO ", st[i][1]);
  }

  @Test
  public void wellWithoutLASFileLoadsOnlyTops() throws Exception
  {
    List<Object> got = new ArrayList<>();
    // Records each notice in order so the test can check the exact sequence sent.
    Observable notifier = new Observable() { public void notifyObservers(Object o) { got.add(o); } };
    kgsSearchKGSFrame kgs = new kgsSearchKGSFrame(new iqstratStruct(), notifier);
    try
    {
      // For this well the Log press returns no LAS data and sends nothing, and the Tops press
      // alone sends one "KGS Source Selected".
      search(kgs, "15-003-00004").setRowSelectionInterval(0, 0);
      press(kgs, "btnLog");
      assertNull(kgs.getLASData());
      assertTrue(got.isEmpty());
      press(kgs, "btnTops");
      assertEquals(List.of("KGS Source Selected"), got);
      assertEquals(2, kgs.getTops().iCount);
    }
    finally { kgs.close(); }
  }

  @Test
  public void serverDownShowsInStatus() throws Exception
  {
    iqstratStruct stStruct = new iqstratStruct();
    int iPort;
    // The port is free and nothing listens on it, so the search fails, the table stays empty and
    // the status label starts with "Server error".
    try (ServerSocket s = new ServerSocket(0)) { iPort = s.getLocalPort(); }
    stStruct.sKGS = "http://localhost:" + iPort;
    kgsSearchKGSFrame kgs = new kgsSearchKGSFrame(stStruct, new Observable());
    try
    {
      assertEquals(0, search(kgs, "Adams").getRowCount());
      assertTrue(((JLabel) field(kgs, "lblStatus")).getText().startsWith("Server error"));
    }
    finally { kgs.close(); }
  }
}
