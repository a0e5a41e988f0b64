/*
 * Checks how the start window's getLAS merges two loaded logs into one. log builds a regular depth
 * grid with depth in column 0 and one curve per later column. merge puts two such logs into the
 * frame's private stLog array and sets iLog to 2 by reflection, then calls getLAS. The tests read
 * the merged curves back by code with getData, checking the step, the row count, interpolated
 * values and the -999.25 null outside each log's range.
 */
package las3;

import static org.junit.Assert.*;

import iqstrat.iqstratStruct;
import java.lang.reflect.Field;
import las.lasFileDataStruct;
import org.junit.Test;
import ss.gui.ssStartFrame;

public class las3LoadLogDataTest
{
  /**
   * Null value the merged curves hold where no log covers a depth; the tests compare it with zero
   * tolerance.
   */
  static final double N = -999.25;

  /** a log from dStart at dStep; c[k] is the curve code of the values v[k] */
  static lasFileDataStruct log(double dStart, double dStep, int[] c, double[]... v)
  {
    lasFileDataStruct st = new lasFileDataStruct();
    int n = v[0].length;
    st.depthStart = dStart;
    st.depthStep = dStep;
    // Last sample's depth: 5 values from 1000 at 0.5 end at 1002.
    st.depthEnd = dStart + (n - 1) * dStep;
    st.iRows = n;
    // One depth column plus one column per curve code.
    st.iColumns = c.length + 1;
    st.dData = new double[c.length + 1][];
    st.dData[0] = new double[n];
    for (int i = 0; i < n; i++) st.dData[0][i] = dStart + i * dStep;
    // Registers code c[k] as held in data column k+1, so the merged result can be read back by
    // code.
    for (int k = 0; k < c.length; k++) { st.dData[k + 1] = v[k]; st.setColumn(c[k], k + 1); }
    return st;
  }

  static lasFileDataStruct merge(lasFileDataStruct a, lasFileDataStruct b) throws Exception
  {
    ssStartFrame f = new ssStartFrame(new iqstratStruct());
    try
    {
      // stLog is private, so it is reached by reflection; the test writes into slots 0 and 1 of
      // the array the frame already holds.
      Field fl = ssStartFrame.class.getDeclaredField("stLog");
      fl.setAccessible(true);
      ((lasFileDataStruct[]) fl.get(f))[0] = a;
      ((lasFileDataStruct[]) fl.get(f))[1] = b;
      fl = ssStartFrame.class.getDeclaredField("iLog");
      fl.setAccessible(true);
      // iLog tells the frame how many stLog slots are filled.
      fl.setInt(f, 2);
      // The merged log is returned before the finally block disposes the frame, whether getLAS
      // succeeds or throws.
      return f.getLAS();
    }
    finally { f.dispose(); }
  }

  @Test
  public void getLASMergesTwoLogsOntoFinestGrid() throws Exception
  {
    // GR (0) + DT (6) at 0.5 over 1000-1002, NPHI (7) + RHOB (5) at 0.25 over 1001-1003
    lasFileDataStruct st = merge(
      log(1000, 0.5, new int[] {0, 6}, new double[] {10, 20, 30, 40, 50}, new double[] {80, 80, 70, 70, 60}),
      log(1001, 0.25, new int[] {7, 5}, new double[] {.1, .1, .1, .1, .2, .2, .2, .2, .3},
          new double[] {2.5, 2.5, 2.5, 2.5, 2.6, 2.6, 2.6, 2.6, 2.7}));
    // The finer of the two steps, 0.5 and 0.25, is kept.
    assertEquals(0.25, st.depthStep, 0);
    assertEquals(17, st.iRows);                 // 1000 .. 1004
    assertEquals(1004, st.dData[0][16], 1e-9);
    // Four distinct curve codes plus depth.
    assertEquals(5, st.iColumns);
    double gr[] = st.getData(0), nphi[] = st.getData(7);
    assertEquals(15, gr[1], 1e-9);              // 1000.25 between 10 and 20
    // Row 8 is 1002, GR's last sample.
    assertEquals(50, gr[8], 1e-9);
    assertEquals(N, gr[9], 0);                  // below the first log
    // Row 3 is 1000.75, halfway between DT 80 at 1000.5 and 70 at 1001.
    assertEquals(75, st.getData(6)[3], 1e-9);
    assertEquals(N, nphi[3], 0);                // above the second log
    // Row 8 is 1002, sample 4 of the second log (1001 + 4 x 0.25).
    assertEquals(.2, nphi[8], 1e-9);
    // Row 12 is 1003, RHOB's last sample; row 13 at 1003.25 lies past it.
    assertEquals(2.7, st.getData(5)[12], 1e-9);
    assertEquals(N, st.getData(5)[13], 0);
  }

  @Test
  public void sharedCurveFillsOnlyNullsAndNullNeighbourGivesNearest() throws Exception
  {
    lasFileDataStruct st = merge(
      log(1000, 0.5, new int[] {0}, new double[] {10, N, 30}),
      log(1000, 0.2, new int[] {0}, new double[] {1, 2, 3, 4, 5, 6}));
    assertEquals(0.1, st.depthStep, 0);         // a 0.2 log merges at 0.1
    // GR is in both logs, so it gives one column beside depth.
    assertEquals(2, st.iColumns);
    double gr[] = st.getData(0);
    assertEquals(10, gr[2], 1e-9);              // 1000.2: nearest of 10 and null
    // Log 2 has 2 at 1000.2 and 3 at 1000.4, so 1000.3 interpolates to 2.5.
    assertEquals(2.5, gr[3], 1e-9);             // 1000.3: null in log 1, from log 2
    assertEquals(30, gr[8], 1e-9);              // 1000.8: nearest of null and 30
    // Row 11 is 1001.1, past both logs, which end at 1001.
    assertEquals(N, gr[11], 0);
  }
}
