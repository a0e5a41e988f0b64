/*
 * Starts the program through ssMain.main and checks the Load Data window it opens. The test polls
 * Frame.getFrames up to 100 times, flushing the Swing event queue and sleeping 100 ms between
 * tries, until a visible ssStartFrame appears. It then reads private widgets through field, checks
 * the loaded struct and the button icons, and clicks Clear and Exit.
 */
package ss;

import static org.junit.Assert.*;

import iqstrat.iqstratStruct;

import java.awt.Frame;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ss.gui.ssStartFrame;

public class ssMainTest
{
  /**
   * The cast is unchecked, so a field of another type fails only where the caller assigns it.
   */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String sName) throws Exception
  {
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  @Test
  public void startOpensLoadDataWindowThatClearsAndExits() throws Exception
  {
    ssMain.main(new String[0]);
    ssStartFrame frame = null;
    for (int i = 0; i < 100 && frame == null; i++)
    {
      // An empty task queued with invokeAndWait returns only after the events queued before it
      // have run.
      SwingUtilities.invokeAndWait(() -> { });
      for (Frame f : Frame.getFrames())
        if (f instanceof ssStartFrame && f.isVisible()) frame = (ssStartFrame) f;
      if (frame == null) Thread.sleep(100);
    }
    assertNotNull(frame);
    assertEquals("Load Data", frame.getTitle());
    iqstratStruct stStruct = field(frame, "stStruct");
    assertTrue(stStruct.stICS.iCount > 0);
    for (String s : new String[] {"btnKGS1", "btnPC1", "btnPC2"})
      assertNotNull(((JButton) field(frame, s)).getIcon());
    JButton btnContinue = field(frame, "btnContinue");
    // Continue starts disabled.
    assertFalse(btnContinue.isEnabled());

    JTextField txtLAS1 = field(frame, "txtLAS1");
    // A file name and status cells are planted so Clear has something to reset.
    txtLAS1.setText("a.las");
    String[][] text = field(frame, "ARRAY_TEXT");
    text[1][1] = "....";
    text[1][3] = "YES ";
    ((JButton) field(frame, "btnClear")).doClick();
    JLabel[][] labels = field(frame, "dataLabels");
    assertEquals("", txtLAS1.getText());
    // Clear sets column 1 of the status row to " NO " and column 3 to "....", overwriting both
    // planted values.
    assertEquals(" NO ", labels[1][1].getText());
    assertEquals("....", labels[1][3].getText());

    ((JButton) field(frame, "btnExit")).doClick();
    // Exit disposes the window.
    assertFalse(frame.isDisplayable());
  }
}
