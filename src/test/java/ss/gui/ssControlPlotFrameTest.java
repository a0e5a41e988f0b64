/*
 * Drives the control plot window. las builds a 1000-1050 ft log of mostly constant curves. open
 * hands it to a new ssControlPlotFrame with a scale-3 control struct, and paint renders the
 * frame's ssPlot into an image whose non-white pixels drawn counts for each track. Private widgets
 * of the panel and of the start window are reached by reflection through field and button. The
 * tests cover opening from the start window's Continue button, ticking tracks and sizing them, the
 * wavelet frequency box and the depth and curve scale helpers; tearDown closes the frame a test
 * left here.
 */
package ss.gui;

import static org.junit.Assert.*;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratStruct;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JRadioButton;

import las.lasFileDataStruct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ssControlPlotFrameTest
{
  /**
   * Kept in a field so tearDown can close the window even after a failed assertion.
   */
  private ssControlPlotFrame frame;

  /** 1000-1050 ft at 0.5 ft: GR 30, NPHI 0.2, RHOB 2.368, PE 1.655 (Rhomaa 2.71, Umaa 4.8), DT 80/60 */
  private static lasFileDataStruct las()
  {
    lasFileDataStruct st = new lasFileDataStruct();
    // (1050 - 1000) / 0.5 + 1 = 101 samples.
    int n = 101;
    st.depthStart = 1000;
    st.depthEnd = 1050;
    st.depthStep = 0.5;
    st.iRows = n;
    st.dData = new double[7][n];
    int c[] = {0, 7, 5, 4, 6, 18};   // GR NPHI RHOB PE DT ILD
    double v[] = {30, 0.2, 2.368, 1.655, 80, 20};
    for (int k = 0; k < 6; k++)
    {
      // Curve k goes in data column k + 1, after depth.
      st.setColumn(c[k], k + 1);
      Arrays.fill(st.dData[k + 1], v[k]);
    }
    for (int i = 0; i < n; i++)
    {
      st.dData[0][i] = 1000 + 0.5 * i;
      // Column 5 holds DT, so from row 51 (1025.5 ft) DT drops from 80 to 60.
      if (i > 50) st.dData[5][i] = 60;
    }
    // Column 6 holds ILD; a single null is placed at row 3 (1001.5 ft).
    st.dData[6][3] = st.dNull;
    return st;
  }

  private ssControlPlotFrame open()
  {
    iqstratControlStruct ctl = new iqstratControlStruct();
    ctl.depthStart = 1000;
    ctl.depthEnd = 1050;
    // The tests expect scale 3 to give 5 px per foot.
    ctl.iScale = 3;
    frame = new ssControlPlotFrame(new iqstratStruct(), 2);
    frame.setData(ctl, null, null, las(), null, null, null);
    return frame;
  }

  @After
  public void tearDown()
  {
    // frame stays null when a test fails before opening a window.
    if (frame != null) frame.close();
  }

  private BufferedImage paint()
  {
    ssPlot p = frame.plot;
    // A plot that is never laid out has zero size, and a BufferedImage needs a positive width and
    // height, so the preferred size is set first.
    p.setSize(p.getPreferredSize());
    BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Paints straight into the image, so no window has to be on screen.
    p.paint(img.getGraphics());
    return img;
  }

  /** non-white pixels inside track t's data area */
  private int drawn(BufferedImage img, int t)
  {
    ssPlot p = frame.plot;
    int x = p.getTrackX(t), n = 0;
    // Insets of 2 px on the left and 1 px on the right skip the track border; rows run from 2 px
    // below the header down to 1049 ft, and the alpha byte is masked off before comparing with
    // white.
    for (int i = x + 2; i < x + p.width(t) - 1; i++)
      for (int j = ssPlot.HEAD + 2; j < p.getY(1049); j++)
        if ((img.getRGB(i, j) & 0xffffff) != 0xffffff) n++;
    return n;
  }

  private static Object field(Object o, String sName) throws Exception
  {
    // getDeclaredField looks only at the runtime class, so inherited fields are not found.
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  private JRadioButton button(String sName, int i) throws Exception
  {
    Object o = field(frame.panel, sName);
    // A negative index means the field is a single button; otherwise it is an array of buttons
    // indexed by i.
    return (JRadioButton) ((i < 0) ? o : ((Object[]) o)[i]);
  }

  @Test
  public void continueDrawsPreselectedTracksOverTheLogRange() throws Exception
  {
    ssStartFrame start = new ssStartFrame(new iqstratStruct());
    ((lasFileDataStruct[]) field(start, "stLog"))[0] = las();
    Field f = ssStartFrame.class.getDeclaredField("iLog");
    f.setAccessible(true);
    f.setInt(start, 1);
    // Continue is fired with the log loaded in slot 0 and iLog set to 1, as if one file had been
    // read.
    start.actionPerformed(new java.awt.event.ActionEvent(field(start, "btnContinue"), 0, ""));
    // The start window keeps the plot window it opened in plotFrame.
    frame = (ssControlPlotFrame) field(start, "plotFrame");
    start.dispose();
    assertEquals(ssPlot.HEAD + 50, frame.plot.getY(1010));   // 1000-1050: scale 3, 5 px/ft
    int sel[] = frame.panel.getSelected();
    // binarySearch relies on getSelected returning the track numbers in ascending order.
    for (int t : new int[] {0, 1, 15, 41})
      assertTrue("track " + t, Arrays.binarySearch(sel, t) >= 0);
    // The plot shows exactly the tracks ticked in the panel.
    assertArrayEquals(sel, frame.plot.iSel);
    BufferedImage img = paint();
    // Each listed track must hold more than 100 non-white pixels.
    for (int t : new int[] {0, 1, 15, 29, 39, 41, 42})
      assertTrue("track " + t, drawn(img, t) > 100);
    // Rhomaa alone says limestone; with Umaa (both computed) the clean rock is sandstone
    assertEquals(0xffff00, img.getRGB(frame.plot.getTrackX(29) + 10, 200) & 0xffffff);
  }

  @Test
  public void tickingAndTrackSizeRedraw() throws Exception
  {
    open();
    int w = frame.plot.getPreferredSize().width;
    // Ticking track 13 adds a 200 px track to the plot.
    button("rb", 13).doClick();
    assertTrue(frame.plot.getTrackX(13) > 0);
    assertEquals(w + 200, frame.plot.getPreferredSize().width);
    assertTrue(drawn(paint(), 13) > 100);
    button("rb", 13).doClick();
    // -1 marks a track that is not shown.
    assertEquals(-1, frame.plot.getTrackX(13));
    button("rbS", -1).doClick();
    assertEquals(100, frame.plot.width(1));
    // Two tracks shrink from 200 to 100 px, so the plot loses 200 px.
    assertEquals(w - 200, frame.plot.getPreferredSize().width);  // tracks 1 and 15 narrower
    button("rbD", -1).doClick();
    assertEquals(200, frame.plot.width(1));
  }

  @Test
  public void frequencyChangesWavelet()
  {
    open();
    // Cloned so the later comparison still holds the old values if the wavelet array is refilled
    // in place.
    double rk[] = frame.stSS.dRicker.clone();
    frame.txtHz.setText("abc");
    // focusLost reads the box; text that is not a number leaves 25 Hz and writes it back.
    frame.focusLost(null);
    assertEquals(25.0, frame.dHz, 0);
    assertEquals(25.0, Double.parseDouble(frame.txtHz.getText()), 0);
    frame.txtHz.setText("-5");
    frame.focusLost(null);
    assertEquals(25.0, frame.dHz, 0);
    frame.txtHz.setText("40");
    frame.focusLost(null);
    assertEquals(40.0, frame.dHz, 0);
    assertEquals(40.0, frame.plot.stSS.dHz, 0);
    assertFalse(Arrays.equals(rk, frame.plot.stSS.dRicker));
  }

  @Test
  public void depthAndCurveScales()
  {
    open();
    assertEquals(ssPlot.HEAD, frame.plot.getY(1000));
    assertEquals(ssPlot.HEAD + 50, frame.plot.getY(1010));   // scale 3: 5 px/ft
    double ohm[] = {0.2, 2000};
    // Log scale: 0.2 to 2000 spans 4 decades over 200 px, 50 px each, so 2 maps to 50 and 20 to
    // 100.
    assertEquals(50, ssPlot.xOf(2, ohm, true, 0, 200));
    assertEquals(100, ssPlot.xOf(20, ohm, true, 0, 200));
    // A reversed linear scale puts its first bound, 0.45, at the left edge.
    assertEquals(0, ssPlot.xOf(0.45, new double[] {0.45, -0.15}, false, 0, 200));
    double d[] = {-999.25, 3, 40, 0};
    // On a log scale the valid values 3 and 40 widen out to whole decades, 1 and 100.
    assertArrayEquals(new double[] {1, 100}, ssPlot.range(d, -999.25, null, true), 0);
    // On a linear scale the range is the plain minimum and maximum of the non-null values.
    assertArrayEquals(new double[] {0, 40}, ssPlot.range(d, -999.25, new double[2], false), 0);
  }
}
