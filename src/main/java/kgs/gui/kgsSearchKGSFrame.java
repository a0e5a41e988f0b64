package kgs.gui;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;
import horizon.regions.regionsUtility;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Observable;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import las.lasFileDataStruct;
import las3.io.las3Read;

/**
 * KGS Well Search: finds wells on the KGS server (stStruct.sKGS) by part of a name or API and
 * loads a well's log with perforations, or its tops, telling the Load Data window by notifier.
 */
public class kgsSearchKGSFrame extends JFrame implements ActionListener
{
  private iqstratStruct stStruct = null;
  private Observable notifier = null;

  private iqstratHeadersStruct stHeader = null;
  private lasFileDataStruct stLAS = null;
  private regionsListStruct stPerf = null;
  private stratListStruct stTops = null;

  private JTextField txtSearch = new JTextField(20);
  private JButton btnSearch = new JButton("Search");
  /**
   * The columns follow the wells answer: API, name, operator, field. Column 0, the API, is what
   * the loads send to the server.
   */
  private DefaultTableModel model =
      new DefaultTableModel(new String[] {"API", "Name", "Operator", "Field"}, 0);
  private JTable table = new JTable(model);
  private JButton btnLog = new JButton("Load Log");
  private JButton btnTops = new JButton("Load Tops");
  private JButton btnClose = new JButton("Close");
  private JLabel lblStatus = new JLabel(" ");

  /**
   * Builds and shows the window.
   * @param stStruct iqstratStruct, holds the server address sKGS
   * @param notifier Observable of the Load Data window
   */
  public kgsSearchKGSFrame(iqstratStruct stStruct, Observable notifier)
  {
    this.stStruct = stStruct;
    this.notifier = notifier;

    JPanel pnlTop = new JPanel();
    pnlTop.add(new JLabel("Well name or API:"));
    pnlTop.add(txtSearch);
    pnlTop.add(btnSearch);

    JPanel pnlButtons = new JPanel();
    pnlButtons.add(btnLog);
    pnlButtons.add(btnTops);
    pnlButtons.add(btnClose);
    JPanel pnlBottom = new JPanel(new BorderLayout());
    pnlBottom.add(pnlButtons, BorderLayout.NORTH);
    pnlBottom.add(lblStatus, BorderLayout.SOUTH);

    txtSearch.addActionListener(this);
    btnSearch.addActionListener(this);
    btnLog.addActionListener(this);
    btnTops.addActionListener(this);
    btnClose.addActionListener(this);
    // With no editor for Object cells the table is read-only, so the API in column 0 stays as the
    // server sent it.
    table.setDefaultEditor(Object.class, null);

    setTitle("KGS Well Search");
    getContentPane().add(pnlTop, BorderLayout.NORTH);
    getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    getContentPane().add(pnlBottom, BorderLayout.SOUTH);
    setSize(600, 350);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /** @return the header of the well whose log was loaded */
  public iqstratHeadersStruct getWellHeader() { return stHeader; }

  /** @return the log data read from the server, null once taken */
  public lasFileDataStruct getLASData() { return stLAS; }

  /** Drops the loaded log data. */
  public void closeLASFile() { stLAS = null; }

  /** @return the perforations of the well whose log was loaded */
  public regionsListStruct getPerf() { return stPerf; }

  /** @return the tops read from the server, null once taken */
  public stratListStruct getTops() { return stTops; }

  /** Drops the loaded tops. */
  public void closeTops() { stTops = null; }

  /** Releases the data and closes the window. */
  public void close()
  {
    // After close, every getter returns null.
    stHeader = null;
    stLAS = null;
    stPerf = null;
    stTops = null;
    notifier = null;
    dispose();
  }

  /**
   * Reads the rows of a CSV answer of the server.
   * @param sPath request, e.g. "/tops?api=15-001-00001"
   * @return rows split at commas, none for an empty answer
   */
  private String[][] get(String sPath) throws IOException
  {
    try (InputStream in = new URL(stStruct.sKGS + sPath).openStream())
    {
      // The whole answer is read and trimmed, so a trailing newline adds no empty row.
      String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
      if (s.isEmpty())
        return new String[0][];
      // Accepts both \n and \r\n line ends.
      String sRows[] = s.split("\\r?\\n");
      String st[][] = new String[sRows.length][];
      for (int i = 0; i < sRows.length; i++)
        st[i] = sRows[i].split(",");
      return st;
    }
  }

  /** Lists the wells whose name or API holds the search text. */
  private void search() throws IOException
  {
    model.setRowCount(0);
    // The search text is URL-encoded as UTF-8.
    String st[][] = get("/wells?name=" +
                        URLEncoder.encode(txtSearch.getText().trim(), StandardCharsets.UTF_8));
    // Each answer row must hold at least four values.
    for (int i = 0; i < st.length; i++)
      model.addRow(new Object[] {st[i][0], st[i][1], st[i][2], st[i][3]});
    lblStatus.setText(st.length + " wells found");
  }

  /** Reads the selected well's LAS file and perforations. */
  private void loadLog(String sAPI) throws IOException
  {
    las3Read r = new las3Read(null, stStruct);
    r.read("URL", stStruct.sKGS + "/las?api=", sAPI);
    lasFileDataStruct st = r.getLASData();
    // Without LAS data, the header, log and perforations of the last loaded well stay.
    if (st == null)
    {
      lblStatus.setText("No LAS file read for " + sAPI);
      return;
    }
    // The header and log change only after a read that returned data.
    stHeader = r.getWellData();
    stLAS = st;

    // Cleared first so this well never shows the last well's perforations; if the request fails,
    // the log stays loaded but no message is sent.
    stPerf = null;
    String sPerf[][] = get("/perfs?api=" + sAPI);
    for (int i = 0; i < sPerf.length; i++)
    {
      regionsStruct stP = new regionsStruct();
      // Each perfs row is top, then base.
      stP.depthStart = Double.parseDouble(sPerf[i][0]);
      stP.depthEnd = Double.parseDouble(sPerf[i][1]);
      stPerf = regionsUtility.add(stP, stPerf);
    }
    lblStatus.setText("Log of " + sAPI + " loaded");
    // The Load Data window matches on this exact text.
    notifier.notifyObservers("KGS LAS File Loaded");
  }

  /** Reads the selected well's tops. */
  private void loadTops(String sAPI) throws IOException
  {
    // Each tops row is name, then depth.
    stratListStruct st = null;
    String sTops[][] = get("/tops?api=" + sAPI);
    for (int i = 0; i < sTops.length; i++)
    {
      stratStruct stT = new stratStruct();
      stT.sName = sTops[i][0];
      stT.depthStart = Double.parseDouble(sTops[i][1]);
      st = stratUtility.add(stT, st);
    }
    // With no rows, the earlier tops stay.
    if (st == null)
    {
      lblStatus.setText("No tops for " + sAPI);
      return;
    }
    stTops = st;
    lblStatus.setText(st.iCount + " tops of " + sAPI + " loaded");
    notifier.notifyObservers("KGS Source Selected");
  }

  /** Handles the buttons; a server error shows in the status line. */
  public void actionPerformed(ActionEvent e)
  {
    Object src = e.getSource();
    // Read before dispatch; the load buttons do nothing unless a row is selected.
    int iRow = table.getSelectedRow();
    try
    {
      // Pressing Enter in the search field also runs a search.
      if (src == btnSearch || src == txtSearch)
        search();
      else if (src == btnClose)
        close();
      else if (iRow > -1 && src == btnLog)
        loadLog((String) model.getValueAt(iRow, 0));
      else if (iRow > -1 && src == btnTops)
        loadTops((String) model.getValueAt(iRow, 0));
    }
    catch (IOException ex)
    {
      lblStatus.setText("Server error: " + ex);
    }
  }
}
