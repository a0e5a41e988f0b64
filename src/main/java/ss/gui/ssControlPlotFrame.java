package ss.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnString;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import las.lasFileDataStruct;

import ss.ssStruct;
import ss.ssUtility;

/**
 * The plot window: the track panel on the left, the Ricker frequency at the top and the plot of
 * the selected tracks beside the synthetic seismogram in the centre.
 */
public class ssControlPlotFrame extends JFrame implements Observer
{
  private iqstratStruct stStruct = null;
  private int iAction = -1;
  /**
   * The frame observes the notifier it hands to the panel, so panel messages reach update.
   */
  private ssControlPlotFrameObservable notifier = new ssControlPlotFrameObservable();
  ssAvailablePanel panel = null;
  ssPlot plot = new ssPlot();
  JTextField txtHz = new JTextField("25", 5);
  /**
   * Must agree with the initial text of txtHz.
   */
  double dHz = 25.0;
  ssStruct stSS = null;

  public ssControlPlotFrame(iqstratStruct stStruct, int iAction)
  {
    this.stStruct = stStruct;
    this.iAction = iAction;
    notifier.addObserver(this);
    panel = new ssAvailablePanel(notifier);
    panel.setPreferredSize(new Dimension(220, 600));
    JPanel pnlTop = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pnlTop.add(new JLabel("Ricker frequency (Hz)"));
    pnlTop.add(txtHz);
    txtHz.addFocusListener(new ssControlPlotFrameFocusAdapter(this));
    // Enter in the field acts like leaving it.
    txtHz.addActionListener(e -> focusLost(null));
    getContentPane().add(pnlTop, BorderLayout.NORTH);
    getContentPane().add(panel, BorderLayout.WEST);
    getContentPane().add(new JScrollPane(plot), BorderLayout.CENTER);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // Closing through close lets the panel release itself before the window is disposed.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { close(); }
    });
    setSize(1000, 750);
  }

  /** setData computes the seismogram, enables the tracks for the log and shows the window */
  public void setData(iqstratControlStruct stControl, iqstratHeadersStruct stHeader,
                      cmnLASFileListStruct stFiles, lasFileDataStruct stLAS,
                      iqstratShaleListStruct stShale, stratListStruct stStrat,
                      regionsListStruct stOther)
  {
    setTitle("Synthetic Seismogram" + ((stHeader != null) ? " - " + stHeader.sName : ""));
    // The seismogram is computed before plot.setData, which keeps a reference to it.
    stSS = ssUtility.compute(stLAS, dHz);
    // The panel's tracks must be set before redraw reads its selection.
    panel.setByAction(iAction, stLAS, stStrat);
    plot.setData(stControl, stLAS, stSS, stShale, stStrat, stOther);
    redraw();
    setVisible(true);
  }

  private void redraw()
  {
    plot.setTracks(panel.getSelected(), panel.getLASTrackSize(), panel.getOHMCurve(),
                   panel.getPHICurve(), panel.getThinCurve());
  }

  /** Both panel messages (track ticked, LAS track size) redraw the plot */
  public void update(Observable o, Object arg)
  {
    redraw();
  }

  /** focusLost takes a frequency > 0 and refills the wavelet, else puts the old value back */
  public void focusLost(FocusEvent e)
  {
    String s = txtHz.getText();
    // isNumeric is checked first; non-numeric, zero or negative text puts the last accepted value
    // back.
    if (cmnString.isNumeric(s) && cmnString.stringToDouble(s) > 0)
    {
      dHz = cmnString.stringToDouble(s);
      stSS = ssUtility.setRicker(stSS, dHz);
      // The plot keeps its own reference, so it is given the result of setRicker.
      plot.stSS = stSS;
      plot.repaint();
    }
    else
      txtHz.setText(String.valueOf(dHz));
  }

  public void close()
  {
    // The panel is closed before the window is disposed.
    if (panel != null)
      panel.close();
    panel = null;
    dispose();
  }
}
