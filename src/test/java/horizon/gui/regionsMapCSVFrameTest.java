/*
 * Tests loading formation tops from CSV files: each test writes a small CSV to a temp file, builds
 * a regionsMapCSVFrame on it and presses its Load button by walking the component tree. The first
 * test wires that frame to an ssStartFrame through the frame's private notifier and
 * mapRegionsFrame fields, set by reflection, and checks the tops and ICS ages that arrive there.
 * Another checks ICS name matching in stratUtility directly, and the last checks that a CSV with
 * no numeric depths yields no tops and sends no notice.
 */
package horizon.gui;

import static org.junit.Assert.*;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;
import iqstrat.iqstratStruct;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Observable;
import javax.swing.JButton;
import org.junit.Test;
import ss.gui.ssStartFrame;

public class regionsMapCSVFrameTest
{
  /**
   * Writes the text with the platform's default charset to a temp file that is deleted when the
   * JVM exits.
   */
  private static File csv(String s) throws Exception
  {
    File f = File.createTempFile("tops", ".csv");
    f.deleteOnExit();
    Files.write(f.toPath(), s.getBytes());
    return f;
  }

  /**
   * Reads private ssStartFrame fields by name; a renamed field makes the test fail with
   * NoSuchFieldException.
   */
  private static Field field(String sName) throws Exception
  {
    Field f = ssStartFrame.class.getDeclaredField(sName);
    f.setAccessible(true);
    return f;
  }

  /**
   * Searches depth first, since the button may sit inside nested panels; clicks only the first
   * JButton whose text is exactly "Load" and returns false when none exists.
   */
  private static boolean clickLoad(Container c)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof JButton && "Load".equals(((JButton) k).getText()))
      {
        ((JButton) k).doClick();
        return true;
      }
      if (k instanceof Container && clickLoad((Container) k)) return true;
    }
    return false;
  }

  @Test
  public void loadReachesStartFrameWithICSAges() throws Exception
  {
    iqstratStruct stS = new iqstratStruct();
    stS.stICS = stratUtility.readICS();
    ssStartFrame frame = new ssStartFrame(stS);
    try
    {
      File f = csv("Depth,Formation\n3500,Lansing\n4200.5,\"Mississippian\"\n4800,Arbuckle\n");
      // Passing the start frame's own notifier makes the Load press report to that frame, and
      // mapRegionsFrame is set before the click so the frame holds this instance when notified.
      regionsMapCSVFrame csv = new regionsMapCSVFrame((Observable) field("notifier").get(frame),
                                                      "FILE", f.getParent(), f.getName());
      field("mapRegionsFrame").set(frame, csv);
      assertTrue(clickLoad(csv.getContentPane()));

      assertEquals("YES ", ((String[][]) field("ARRAY_TEXT").get(frame))[3][4]);
      stratListStruct st = frame.getTops();
      assertEquals(3, st.iCount);
      // Item 1 is the quoted row: the quotes are removed, the 4200.5 depth keeps its decimal, and
      // the ICS chart supplies its ages and colour, while the unmatched Arbuckle row gets an empty
      // sICS and no colour.
      stratStruct m = st.stItem[1];
      assertEquals("Mississippian", m.sICS);
      assertEquals(4200.5, m.depthStart, 1e-9);
      assertEquals(323.2, m.dAgeStart, 1e-9);
      assertEquals(358.9, m.dAgeEnd, 1e-9);
      assertArrayEquals(new int[] {103, 143, 102}, m.iRGB);
      assertEquals("", st.stItem[2].sICS);
      assertNull(st.stItem[2].iRGB);
    }
    finally
    {
      frame.close();
    }
  }

  @Test
  public void icsMatchTakesLongestNameAnyCase()
  {
    stratListStruct stICS = stratUtility.readICS();
    stratListStruct st = null;
    // Each name contains more than one ICS name, so the expected values show that the longest
    // match wins, in any letter case, and that "Paleocene" is not taken as "Eocene".
    for (String s : new String[] {"Upper Pennsylvanian Lansing", "LOWER CRETACEOUS sand", "Paleocene shale"})
    {
      stratStruct t = new stratStruct();
      t.sName = s;
      st = stratUtility.add(t, st);
    }
    // addICSArray sets sICS first, and addAges then reads ages for those names from the same
    // chart.
    st = stratUtility.addAges(stratUtility.addICSArray(st, stICS), stICS);
    assertEquals("Upper Pennsylvanian", st.stItem[0].sICS);
    assertEquals(307.0, st.stItem[0].dAgeEnd, 1e-9);
    assertEquals("Lower Cretaceous", st.stItem[1].sICS);
    assertEquals("Paleocene", st.stItem[2].sICS);  // not Eocene
    assertNull(stratUtility.addICSArray(null, stICS));
  }

  @Test
  public void depthWithoutNumbersLoadsNoTops() throws Exception
  {
    // A one-element array lets the anonymous Observable count notices from inside its method.
    final int[] iNotes = {0};
    Observable obs = new Observable()
    {
      // Overriding notifyObservers counts every call without registering any observer.
      public void notifyObservers(Object arg) { iNotes[0]++; }
    };
    File f = csv("Name,Depth\nLansing,abc\nArbuckle,\n");
    regionsMapCSVFrame csv = new regionsMapCSVFrame(obs, "FILE", f.getParent(), f.getName());
    try
    {
      assertTrue(clickLoad(csv.getContentPane()));
      assertNull(csv.getTops());
      assertEquals(0, iNotes[0]);
    }
    finally
    {
      csv.close();
    }
  }
}
