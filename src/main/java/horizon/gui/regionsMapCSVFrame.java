package horizon.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Reads formation tops from a comma-delimited file. The user picks the columns holding the top
 * name and the depth; Load reads the tops and reports "TOPS File Loaded" to the notifier.
 */
public class regionsMapCSVFrame extends JFrame implements ActionListener
{
  private Observable notifier = null;
  /**
   * Stays empty when the file cannot be read, so the window still opens, with no columns to
   * choose.
   */
  private String     sRows[][] = new String[0][];  // the file's rows, the header row first
  private String     sHead[]   = new String[0];
  private JComboBox<String> cbName  = null;
  private JComboBox<String> cbDepth = null;
  private JButton    btnLoad   = new JButton("Load");
  private JButton    btnCancel = new JButton("Cancel");
  private JLabel     lblStatus = new JLabel(" ");
  private stratListStruct stList = null;

  /**
   * @param notifier  told "TOPS File Loaded" when tops are read
   * @param sType     "FILE"
   * @param sDirectory directory of the file
   * @param sFile     name of the comma-delimited file
   */
  public regionsMapCSVFrame(Observable notifier, String sType, String sDirectory, String sFile)
  {
    this.notifier = notifier;
    try
    {
      List<String[]> v = new ArrayList<String[]>();
      // Blank lines are dropped, so row 1 is always the first data row.
      for (String sLine : Files.readAllLines(new File(sDirectory, sFile).toPath()))
        if (sLine.trim().length() > 0)
          v.add(split(sLine));
      sRows = v.toArray(new String[0][]);
    }
    catch (IOException e)
    {
      lblStatus.setText("Cannot read " + sFile);
    }
    if (sRows.length > 0) sHead = sRows[0];

    cbName  = new JComboBox<String>(sHead);
    cbDepth = new JComboBox<String>(sHead);
    // The depth column is guessed first so that the name guess can skip it.
    int iDepth = guess("(.*DEPTH.*|MD)", -1, true);
    // Guarded because guess returns 0 even when there are no columns, and an empty combo box
    // rejects index 0.
    if (sHead.length > 0)
    {
      cbDepth.setSelectedIndex(iDepth);
      cbName.setSelectedIndex(guess(".*(NAME|TOP|FORM).*", iDepth, false));
    }

    JPanel pCols = new JPanel(new GridLayout(2, 2));
    pCols.add(new JLabel("Top name column:"));
    pCols.add(cbName);
    pCols.add(new JLabel("Depth column:"));
    pCols.add(cbDepth);

    // At most 10 data rows, not counting the header: 25 rows give 10, and a header alone gives 0.
    String sPreview[][] = new String[Math.max(0, Math.min(sRows.length - 1, 10))][];
    for (int i = 0; i < sPreview.length; i++)
      sPreview[i] = Arrays.copyOf(sRows[i + 1], sHead.length);
    JScrollPane scroll = new JScrollPane(new JTable(sPreview, sHead));
    scroll.setPreferredSize(new Dimension(400, 180));

    JPanel pButtons = new JPanel();
    btnLoad.addActionListener(this);
    btnCancel.addActionListener(this);
    pButtons.add(btnLoad);
    pButtons.add(btnCancel);
    JPanel pSouth = new JPanel(new BorderLayout());
    pSouth.add(lblStatus, BorderLayout.CENTER);
    pSouth.add(pButtons, BorderLayout.EAST);

    setTitle("Tops CSV: " + sFile);
    getContentPane().add(pCols, BorderLayout.NORTH);
    getContentPane().add(scroll, BorderLayout.CENTER);
    getContentPane().add(pSouth, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /** split divides a line at commas, trimming each value and its quotes */
  private static String[] split(String sLine)
  {
    // The limit of -1 keeps trailing empty values, so "a,,b," gives four values and each column
    // keeps its place.
    String s[] = sLine.split(",", -1);
    for (int i = 0; i < s.length; i++)
      s[i] = s[i].trim().replaceAll("^\"|\"$", "").trim();
    return s;
  }

  /**
   * guess returns the first column but iSkip whose header matches sKey, else the first whose first
   * value is (bNumber) or is not a number, else 0
   */
  private int guess(String sKey, int iSkip, boolean bNumber)
  {
    for (int i = 0; i < sHead.length; i++)
      if (i != iSkip && sHead[i].toUpperCase().matches(sKey)) return i;
    // The fallback looks only at the first data row's values.
    for (int i = 0; sRows.length > 1 && i < sRows[1].length && i < sHead.length; i++)
      if (i != iSkip && cmnString.isNumeric(sRows[1][i]) == bNumber) return i;
    // Returns 0 even when iSkip is 0, so both combo boxes can start on the same column.
    return 0;
  }

  /** load reads the tops from the chosen columns, skipping the header and rows without a depth */
  private void load()
  {
    int iName  = cbName.getSelectedIndex();
    int iDepth = cbDepth.getSelectedIndex();
    stratListStruct st = null;
    // With no columns the selection is -1 and nothing is read; i starts at 1 to pass over the
    // header.
    for (int i = 1; iName > -1 && i < sRows.length; i++)
    {
      // Rows too short to hold either chosen column are skipped.
      if (sRows[i].length <= Math.max(iName, iDepth)) continue;
      if (!cmnString.isNumeric(sRows[i][iDepth])) continue;
      stratStruct stTop = new stratStruct();
      stTop.sName      = sRows[i][iName];
      stTop.depthStart = cmnString.stringToDouble(sRows[i][iDepth]);
      st = stratUtility.add(stTop, st);
    }
    // Any tops from an earlier load stay in place.
    if (st == null)
    {
      lblStatus.setText("No tops read: no numeric depth in that column");
      return;
    }
    stList = st;
    // Observers match on this exact text.
    notifier.notifyObservers("TOPS File Loaded");
  }

  /** getTops returns the tops read, null before a load */
  public stratListStruct getTops() { return stList; }

  /** close disposes the window */
  public void close() { dispose(); }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == btnLoad)   load();
    if (e.getSource() == btnCancel) close();
  }
}
