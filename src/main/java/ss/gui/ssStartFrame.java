/*
 * Builds the "Load Data" window, which gathers one well's data from a KGS search window, LAS
 * 2.0/3.0 files and a tops CSV file. It then hands the combined result to an ssControlPlotFrame
 * when Continue is pressed. Each dialog receives the shared notifier, and update reacts to the
 * message strings it receives by pulling headers, logs, tops, perforations and shale points
 * through getData and the static getters. Up to three logs are kept and merged onto one depth grid
 * by getLAS. Two string tables mirror what has been loaded and are copied into labels by setTable
 * and setTableA. Continue stays disabled until a sonic curve has come from a log.
 */
package ss.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnLASFileUtility;
import cmn.cmnString;

import horizon.gui.regionsMapCSVFrame;
import horizon.regions.regionsListStruct;
import horizon.regions.regionsUtility;
import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratControlUtility;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratShaleUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.gui.kgsSearchKGSFrame;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;
import las3.las3ListStruct;
import las3.las3LoadLogData;
import las3.las3Struct;
import las3.las3Utility;

/**
 *  Main data input steering class.
 *
 * @see iqstratStruct
 */
public class ssStartFrame extends JFrame implements ActionListener, Observer
{
  /**
   * stStruct;
   * notifier;
   * sDirectory directory of the last LAS file read from disk
   */
  private iqstratStruct stStruct = null;
  /**
   * Observable that every dialog opened here receives; it is created in jbInit with this frame as
   * its only observer, so dialog messages arrive in update.
   */
  private Observable notifier = null;
  private String sDirectory = "";
  /**
   * Passed unchanged to every ssControlPlotFrame created on Continue.
   */
  private int iAction = 2;
  /**
   * Source-type codes passed as _type / _fileType. Only _PC, _KGS and _LAS_3_FILE select a branch
   * in the shown switches; any other code makes the getters return null.
   */
  public static final int _PC = 0;
  public static final int _KGS = 1;
  public static final int _NOTES = 2;
  public static final int _STRAT_UNIT = 3;
  public static final int _LAS_3_FILE = 4;
  public static final int _ROCK_ENTRY = 5;
  public static final int _TOPS_ENTRY = 6;
  public static final int _CONVERT = 7;
  public static final int _MEAS_SECT = 8;
  public static final int _GEO_REPORT = 9;
  public static final int _GR_SHALE = 10;
  public static final int _XSECTION = 11;
  public static final int _ROCK_DATA = 12;
  public static final int _PERF = 13;
  public static final int _BRINE_DATA = 14;
  public static final int _DEP_ENV_DATA = 15;
  public static final int _BIO_ENTRY = 16;
  /* tops csv*/
  private regionsMapCSVFrame mapRegionsFrame = null;
  /* KGS database*/
  private kgsSearchKGSFrame kgsFrame = null;
  /* ver 3.0 las file*/
  private las3Read las3Reader = null;
  /**
   * plotFrame
   * _HEADERS
   * _LAS3
   * _LAS
   * _ROCK
   * _ROCK_IMAGES
   * _TOPS
   * _SEQ_STRAT
   * _PERFORATION
   * _LITHOLOGY
   * _TEXTURE
   * _ROCK_PHI
   * _SED_STRUCT
   * _FOSSILS
   * _ROCK_COLOR
   * _REMARKS
   * _PFEFFER
   * _SHALE
   */
  private ssControlPlotFrame plotFrame = null;
  /**
   * Data-kind selectors passed as _which to getData. Only _HEADERS, _LAS, _TOPS, _PERFORATION and
   * _SHALE have a case there; the rest fall to default and do nothing.
   */
  public static final int _HEADERS = 0;
  public static final int _LAS3 = 1;
  public static final int _LAS = 2;
  public static final int _ROCK = 3;
  public static final int _ROCK_IMAGES = 4;
  public static final int _TOPS = 5;
  public static final int _SEQ_STRAT = 6;
  public static final int _PERFORATION = 7;
  public static final int _DEP_ENV = 19;
  public static final int _BIO_STRAT = 18;
  public static final int _BRINE = 17;
  public static final int _LITHOLOGY = 8;
  public static final int _TEXTURE = 9;
  public static final int _ROCK_PHI = 10;
  public static final int _SED_STRUCT = 11;
  public static final int _FOSSILS = 12;
  public static final int _ROCK_COLOR = 13;
  public static final int _REMARKS = 14;
  public static final int _PFEFFER = 15;
  public static final int _SHALE = 16;
  /**
   * stControl
   * stHeader;
   * MAX_LOG;
   * iLog;
   * stLog[]
   * stFiles; info on the loaded files
   * stLAS; merged data set
   * stShale; list of gr shale points
   * stStrat; contains tops info
   * stOther; contains perf info
   *
   */
  private iqstratControlStruct stControl = new iqstratControlStruct();
  /**
   * Well header, replaced by a copy on each _HEADERS load, so the last source loaded wins.
   */
  private iqstratHeadersStruct stHeader = null;
  /**
   * Sizes stLog and stFiles.stItem and matches the three LAS filename fields; getData ignores a
   * log load once iLog reaches it.
   */
  private int MAX_LOG = 3; /** 3 log files */
  private int iLog = 0; /** current log number */
  /**
   * One slot per loaded log; slots 0..iLog-1 hold real data and the others are empty placeholders.
   */
  private lasFileDataStruct[] stLog = null; /** data contained in logs */
  private cmnLASFileListStruct stFiles = null; /** file info */
  /**
   * Result of the last getLAS call: a copy of the single log or the merge of several. Continue and
   * setDepthScale read it.
   */
  private lasFileDataStruct stLAS = null; /** data used */
  /**
   * Shale, tops and perforation lists grow across loads because getData appends each new item;
   * only clear or close resets them.
   */
  private iqstratShaleListStruct stShale = null; /** shale list */
  private stratListStruct stStrat = null; /** tops */
  private regionsListStruct stOther = null; /** perf*/
  /**
   * btnKGS
   * btnKGS1
   * btnPC
   * btnPC1
   * btnPC2
   *
   * label and text display
   *
   * btnContinue
   * btnClear
   * btnExit
   */
  private JButton btnKGS = null;
  private JButton btnKGS1 = null;
  private JButton btnPC = null;
  private JButton btnPC1 = null;
  private JButton btnPC2 = null;
  private JLabel lblLASFile1 = new JLabel();
  private JLabel lblLASFile2 = new JLabel();
  private JLabel lblLASFile3 = new JLabel();
  private JTextField txtLAS1 = new JTextField();
  private JTextField txtLAS2 = new JTextField();
  private JTextField txtLAS3 = new JTextField();
  private JTextField txtASCII1 = new JTextField();
  /**
   * Table 1
   */
  private static final int _LABEL = 0;
  /**
   * Row indexes into ARRAY_TEXT; rows _LABEL and _LABEL2 are header rows that setTable and clear
   * never overwrite.
   */
  private static final int _LAS_R = 1;
  private static final int _PERF_R = 2;
  private static final int _TOPS_R = 3;
  private static final int _LABEL2 = 4;
  private static final int _ROCK_R = 5;
  private static final int _Pf_R = 6;
  /**
   * Table 2
   */
  private static final int _LABEL_A = 0;
  /**
   * Row indexes into ARRAY_TEXT2; _LABEL_A and _LABEL_A2 are header rows left untouched by
   * setTableA and clear.
   */
  private static final int _OHM = 1;
  private static final int _PHI = 2;
  private static final int _NPHI = 3;
  private static final int _RHOB = 4;
  private static final int _DT = 5;
  private static final int _LABEL_A2 = 6;
  private static final int _GR = 7;
  private static final int _SP = 8;
  private static final int _PE = 9;
  /**
   * Table values differ for Table 1(src) and Table 2(cols)
   */
  private static final int _NO_C = 1;
  /**
   * Column indexes for the status tables; the values repeat across tables, so _LOG_C and _LAS_3C
   * are both 2 but one means the LAS column of Table 2 and the other the 3.0 column of Table 1.
   */
  private static final int _LAS_3C = 2;
  private static final int _LAS_C = 3;
  private static final int _CSV_C = 4;
  private static final int _KGS_C = 5;
  private static final int _LOG_C = 2;
  private static final int _CORE_C = 3;
  /**
   * Cell texts compared with equals in setButtons, setTable and setTableA, so they must keep
   * exactly these four-character values.
   */
  private static final String EMPTY = "....";
  private static final String NO = " NO ";
  private static final String YES = "YES ";
  /**
   * Table 1
   */
  private static final int _TOTAL = 4;
  /**
   * _TABLE_ROW limits the Table 1 labels built to four rows, so only the header, log, perforation
   * and tops rows of ARRAY_TEXT are displayed.
   */
  private static final int _COLS = 6;
  private static final int _TABLE_ROW = 4;
  private String[][] ARRAY_TEXT =
      { {
      "Data Type               ", "    ", "3.0 ", "LAS ", "CSV ", "KGS "}
      , {
      "Log Data                ", " NO ", "....", "....", "....", "...."}
      , {
      "Perforations            ", " NO ", "....", "....", "....", "...."}
      , {
      "Tops Data               ", " NO ", "....", "....", "....", "...."}
      , {
      "Data Type               ", "    ", "3.0 ", "LAS ", "CSV ", "KGS "}
      , {
      "Rock Measured Data      ", " NO ", "....", "....", "....", "...."}
      , {
      "PfEFFER Data            ", " NO ", "....", "....", "....", "...."}
      , {
      "                        ", "    ", "    ", "    ", "    ", "    "}
  };
  /**
   * Table 2
   */
  private static final int _TOTAL2 = 12;
  /**
   * Twelve Table 2 rows split into two columns of six by _TABLE_ROW2; only three of the four
   * string columns (label, NO, LAS) get labels, so the Core strings are not displayed.
   */
  private static final int _COLS2 = 3;
  private static final int _TABLE_ROW2 = 6;
  private String[][] ARRAY_TEXT2 =
      { {
      "Log Curves / Files      ", "    ", "LAS ", "Core"}
      , {
      "Resistivity             ", " NO ", "....", "...."}
      , {
      "Porosity                ", " NO ", "....", "...."}
      , {
      "-- Neutron              ", " NO ", "....", "...."}
      , {
      "-- Bulk Density         ", " NO ", "....", "...."}
      , {
      "-- SONIC                ", " NO ", "....", "...."}

      , {

      "Log Curves / Files      ", "    ", "LAS ", "Core"}

      , {
      "Gamma Ray               ", " NO ", "....", "...."}
      , {
      "Spontaneous Potential   ", " NO ", "....", "...."}
      , {
      "Photoelectric Factor    ", " NO ", "....", "...."}

      , {
      "                        ", "    ", "    ", "    "}

      , {
      "                        ", "    ", "    ", "    "}
  };
  /** dataLabels */
  private JLabel[][] dataLabels = null;
  /** curveLabels */
  private JLabel[][] curveLabels = null;
  /** btnContinue */
  private JButton btnContinue = new JButton();
  /**
   * Clear and Exit share actionPerformed with the source buttons and are matched there by
   * reference.
   */
  private JButton btnClear = new JButton();
  private JButton btnExit = new JButton();

  /**
   * ssStartFrame
   * Builds the load data frame with its source buttons and data tables.
   *
   * @param _stStruct iqstratStruct - contains depthStart, etc.
   */
  public ssStartFrame(iqstratStruct _stStruct)
  {
    // Exceptions from layout building are printed and swallowed, so construction always returns a
    // frame even if jbInit stopped partway.
    try
    {
      /** save struct for later use */
      stStruct = _stStruct;
      /** init data holding array */
      stFiles = new cmnLASFileListStruct();
      // Each of the MAX_LOG slots is filled with an empty struct so later code can index stLog and
      // stFiles.stItem without null checks.
      stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
      stLog = new lasFileDataStruct[MAX_LOG];
      for (int i = 0; i < MAX_LOG; i++)
      {
        stFiles.stItem[i] = new cmnLASFileStruct();
        stLog[i] = new lasFileDataStruct();
      }

      // jbInit also shows the window and colours Table 2; setButtons then disables Continue,
      // because no sonic curve has been loaded yet.
      jbInit();
      setButtons();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * jbInit builds the frame layout
   * @throws Exception
   * add ActionListeners to all buttons
   */
  private void jbInit() throws Exception
  {
    // Builds the panel tree, the two status tables and the buttons, wires every button to
    // actionPerformed, and shows the frame. The construction order matters because update and
    // actionPerformed rely on notifier, dataLabels and curveLabels existing.
    JPanel idPanel1 = new JPanel();
    JPanel idPanel2 = new JPanel();
    JPanel idPanel3 = new JPanel();
    JPanel idPanel4 = new JPanel();
    JPanel idPanel5 = new JPanel();
    JPanel idPanel6 = new JPanel();
    JPanel idPanel7 = new JPanel();
    JPanel idPanel8 = new JPanel();
    JPanel idPanel9 = new JPanel();
    JPanel idPanel10 = new JPanel();
    JPanel idPanel11 = new JPanel();
    JPanel idPanel12 = new JPanel();
    JPanel idPanel13 = new JPanel();
    JPanel idPanel14 = new JPanel();
    JPanel idPanel15 = new JPanel();
    JPanel idPanel16 = new JPanel();
    JPanel idPanel17 = new JPanel();
    JPanel idPanel18 = new JPanel();
    JPanel idPanel19 = new JPanel();
    JPanel idPanel20 = new JPanel();
    JLabel idLabel1 = new JLabel();
    JPanel idPanel21 = new JPanel();
    JPanel idPanel22 = new JPanel();
    JPanel idPanel23 = new JPanel();
    JLabel idLabel2 = new JLabel();
    JLabel idLabel3 = new JLabel();
    JPanel idPanel24 = new JPanel();
    JPanel idPanel25 = new JPanel();
    JPanel idPanel26 = new JPanel();
    JPanel idPanel27 = new JPanel();
    JPanel idPanel28 = new JPanel();
    JPanel idPanel29 = new JPanel();
    JPanel idPanel30 = new JPanel();
    JPanel idPanel31 = new JPanel();
    JPanel idPanel32 = new JPanel();
    ButtonGroup btnGrp = new ButtonGroup();
    TitledBorder idBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.
        RAISED, Color.white,
                                                               new Color(165,
        163, 151)),
        "Data Source");
    idBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 14));
    TitledBorder idBorder2 = new TitledBorder(BorderFactory.
                                              createEtchedBorder(Color.white,
        new Color(165, 163, 151)),
                                              "KGS (Database & Server)");
    idBorder2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder3 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "KGS Data");
    idBorder3.setTitleJustification(TitledBorder.CENTER);
    idBorder3.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "Well Data");
    idBorder4.setTitleJustification(TitledBorder.CENTER);
    idBorder4.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder5 = new TitledBorder(BorderFactory.
                                              createEtchedBorder(Color.white,
        new Color(165, 163, 151)),
                                              "PC (ASCII Data Files)");
    idBorder5.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder6 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "PC Data");
    idBorder6.setTitleJustification(TitledBorder.CENTER);
    idBorder6.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder7 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "Ver 2.0 & 3.0");
    idBorder7.setTitleJustification(TitledBorder.CENTER);
    idBorder7.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder8 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "Tops CSV");
    idBorder8.setTitleJustification(TitledBorder.CENTER);
    idBorder8.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder9 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                              "Rock Data CSV");
    idBorder9.setTitleJustification(TitledBorder.CENTER);
    idBorder9.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder10 = new TitledBorder(new EtchedBorder(EtchedBorder.
        RAISED, Color.white,
                                                                new Color(165,
        163, 151)),
        "Data Loaded");
    idBorder10.setTitleFont(new Font("Dialog", Font.BOLD, 14));
    TitledBorder idBorder11 = new TitledBorder(BorderFactory.
                                               createEtchedBorder(Color.white,
        new Color(165, 163, 151)),
                                               "Data Source Filenames:");
    idBorder11.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder12 = new TitledBorder(BorderFactory.
                                               createEtchedBorder(Color.white,
        new Color(165, 163, 151)),
                                               "Log ASCII Standard (LAS) Files:");
    idBorder12.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    TitledBorder idBorder13 = new TitledBorder(BorderFactory.
                                               createEtchedBorder(Color.white,
        new Color(165, 163, 151)),
                                               "PC ASCII Files:");
    idBorder13.setTitleFont(new Font("Dialog", Font.BOLD, 11));

    // The notifier must exist before any button can open a dialog, since searchKGS, search_TOPS
    // and the LAS reader all receive it.
    notifier = new ssStartFrameObservable();
    notifier.addObserver(this);

    setTitle("Load Data");
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().setBackground(Color.white);
    idPanel1.setBorder(idBorder1);
    idPanel1.setLayout(new GridLayout());
    idPanel1.setBackground(Color.white);
    idPanel1.setPreferredSize(new Dimension(10, 150));
    idPanel2.setBackground(Color.white);
    idPanel2.setLayout(new BorderLayout());

    idPanel3.setBorder(idBorder3);
    idPanel3.setBackground(Color.white);
    // createImageIcon returns null when the image resource is missing, which leaves these buttons
    // without an icon rather than failing.
    btnKGS = new JButton(createImageIcon("/images/kgsSm2.png"));
    btnKGS.setBackground(Color.white);
    btnKGS.setPreferredSize(new Dimension(64, 64));
    btnKGS.addActionListener(this);
    idPanel5.setBackground(Color.white);
    idPanel6.setBackground(Color.white);
    idPanel6.setBorder(idBorder4);
    btnKGS1 = new JButton(createImageIcon("/images/WellData.png"));
    btnKGS1.setBackground(Color.white);
    btnKGS1.setPreferredSize(new Dimension(64, 64));
    btnKGS1.addActionListener(this);

    idPanel4.setBackground(Color.white);
    idPanel4.setBorder(idBorder2);
    idPanel4.setLayout(new GridLayout());

    idPanel7.setBackground(Color.white);
    idPanel7.setLayout(new BorderLayout());
    idPanel8.setBackground(Color.white);
    idPanel8.setBorder(idBorder6);
    btnPC = new JButton(createImageIcon("/images/PC.png"));
    btnPC.setBackground(Color.white);
    btnPC.setPreferredSize(new Dimension(64, 64));
    btnPC.addActionListener(this);
    idPanel9.setBackground(Color.white);
    idPanel9.setBorder(idBorder5);
    idPanel9.setLayout(new GridLayout());
    idPanel10.setBackground(Color.white);
    idPanel10.setBorder(idBorder7);
    btnPC1 = new JButton(createImageIcon("/images/las-file.png"));
    btnPC1.setBackground(Color.white);
    btnPC1.setPreferredSize(new Dimension(64, 64));
    btnPC1.addActionListener(this);
    idPanel11.setBackground(Color.white);
    idPanel11.setBorder(idBorder8);
    btnPC2 = new JButton(createImageIcon("/images/tops.png"));
    btnPC2.setBackground(Color.white);
    btnPC2.setPreferredSize(new Dimension(64, 64));
    btnPC2.addActionListener(this);

    idPanel12.setBorder(idBorder10);
    idPanel12.setLayout(new BorderLayout());
    idPanel12.setBackground(Color.white);
    idPanel12.setPreferredSize(new Dimension(64, 64));
    idPanel13.setBorder(idBorder11);
    idPanel13.setBackground(Color.white);
    idPanel13.setLayout(new BorderLayout());
    idPanel14.setLayout(new BorderLayout());
    idPanel14.setBackground(Color.white);

    idPanel16.setBackground(Color.white);
    idLabel1.setHorizontalAlignment(SwingConstants.LEFT);
    idLabel1.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
    idLabel1.setBackground(Color.white);
    idLabel1.setText("LAS:   ");

    idPanel17.setBorder(idBorder12);
    idPanel17.setLayout(new GridLayout(3,1));
    idPanel17.setBackground(Color.white);

     idPanel18.setLayout(new BorderLayout());
      idPanel18.setBackground(Color.white);

      lblLASFile1.setHorizontalAlignment(SwingConstants.LEFT);
      lblLASFile1.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      lblLASFile1.setBackground(Color.white);
      lblLASFile1.setText("1: ");

      txtLAS1.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      txtLAS1.setEditable(false);
      txtLAS1.setForeground(Color.blue);
      txtLAS1.setBackground(Color.white);
      txtLAS1.setText("");

    idPanel19.setLayout(new BorderLayout());
      idPanel19.setBackground(Color.white);

      lblLASFile2.setHorizontalAlignment(SwingConstants.LEFT);
      lblLASFile2.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      lblLASFile2.setBackground(Color.white);
      lblLASFile2.setText("2: ");

      txtLAS2.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      txtLAS2.setEditable(false);
      txtLAS2.setForeground(Color.blue);
      txtLAS2.setBackground(Color.white);
      txtLAS2.setText("");

    idPanel20.setLayout(new BorderLayout());
      idPanel20.setBackground(Color.white);

      lblLASFile3.setHorizontalAlignment(SwingConstants.LEFT);
      lblLASFile3.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      lblLASFile3.setBackground(Color.white);
      lblLASFile3.setText("3: ");

      txtLAS3.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      txtLAS3.setEditable(false);
      txtLAS3.setForeground(Color.blue);
      txtLAS3.setBackground(Color.white);
      txtLAS3.setText("");

    idPanel15.setLayout(new BorderLayout());
      idPanel15.setBackground(Color.white);

    idPanel21.setBackground(Color.white);
    idLabel2.setHorizontalAlignment(SwingConstants.LEFT);
    idLabel2.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
    idLabel2.setBackground(Color.white);
    idLabel2.setText("ASCII: ");

    idPanel22.setBorder(idBorder13);
    idPanel22.setLayout(new BorderLayout());
    idPanel22.setBackground(Color.white);
    idPanel23.setLayout(new BorderLayout());
      idPanel23.setBackground(Color.white);

      idLabel3.setHorizontalAlignment(SwingConstants.LEFT);
      idLabel3.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      idLabel3.setBackground(Color.white);
      idLabel3.setText("Tops CSV:  ");
    txtASCII1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
    txtASCII1.setEditable(false);
    txtASCII1.setBackground(Color.white);
    txtASCII1.setText("");

    idPanel24.setLayout(new BorderLayout());
    idPanel24.setBackground(Color.white);
    idPanel25.setLayout(new GridLayout());
    idPanel25.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    idPanel25.setBackground(Color.white);
    // Table 1 rows stack vertically in idPanel26; idPanel27 is set up the same way but only
    // receives rows whose index is at least _TABLE_ROW.
    idPanel26.setLayout(new GridLayout(_TABLE_ROW, 1));
    idPanel26.setBackground(Color.white);
    idPanel27.setLayout(new GridLayout(_TABLE_ROW, 1));
    idPanel27.setBackground(Color.white);

    // Each row is a BorderLayout panel with the label column on the west and the status columns
    // sharing a grid in the center, so the columns line up because the font is monospaced.
    JPanel[] idTP = new JPanel[_TABLE_ROW];
    JPanel[] idTP1 = new JPanel[_TABLE_ROW];
    JPanel[] idTP2 = new JPanel[_TABLE_ROW];
    dataLabels = new JLabel[_TABLE_ROW][_COLS];
    for (int i = 0; i < _TABLE_ROW; i++)
    {
      idTP[i] = new JPanel();
      idTP[i].setLayout(new BorderLayout());
      idTP[i].setBackground(Color.white);
      idTP1[i] = new JPanel();
      idTP1[i].setBackground(Color.white);
      idTP2[i] = new JPanel();
      idTP2[i].setLayout(new GridLayout());
      idTP2[i].setBackground(Color.white);
      for (int j = 0; j < _COLS; j++)
      {
        dataLabels[i][j] = new JLabel();
        dataLabels[i][j].setHorizontalAlignment(SwingConstants.LEFT);
        dataLabels[i][j].setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
        dataLabels[i][j].setBackground(Color.white);
        dataLabels[i][j].setText(ARRAY_TEXT[i][j]);
        // Column 0 holds the row label and columns 1 to 5 hold the NO / 3.0 / LAS / CSV / KGS
        // status cells.
        if (j > 0)
        {
          idTP2[i].add(dataLabels[i][j], null);
        }
        else
        {
          idTP1[i].add(dataLabels[i][j], null);
        }
      }
      idTP[i].add(idTP1[i], BorderLayout.WEST);
      idTP[i].add(idTP2[i], BorderLayout.CENTER);
      // The loop index never reaches _TABLE_ROW, so every built row lands in idPanel26.
      if (i < _TABLE_ROW) {
        idPanel26.add(idTP[i], null);
      }
      else
      {
        idPanel27.add(idTP[i], null);
      }
    }

    idPanel28.setLayout(new GridLayout());
    idPanel28.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    idPanel28.setBackground(Color.white);
    idPanel29.setLayout(new GridLayout(_TABLE_ROW2, 1));
    idPanel29.setBackground(Color.white);
    idPanel30.setLayout(new GridLayout(_TABLE_ROW2, 1));
    idPanel30.setBackground(Color.white);

    // Table 2 arrays are sized by _TOTAL2 (12) rather than the six visible rows per side.
    JPanel[] idTP3 = new JPanel[_TOTAL2];
    JPanel[] idTP4 = new JPanel[_TOTAL2];
    JPanel[] idTP5 = new JPanel[_TOTAL2];
    curveLabels = new JLabel[_TOTAL2][_COLS2];

    for (int i = 0; i < _TOTAL2; i++)
    {
      idTP3[i] = new JPanel();
      idTP3[i].setLayout(new BorderLayout());
      idTP3[i].setBackground(Color.white);
      idTP4[i] = new JPanel();
      idTP4[i].setBackground(Color.white);
      idTP5[i] = new JPanel();
      idTP5[i].setLayout(new GridLayout());
      idTP5[i].setBackground(Color.white);

      for (int k = 0; k < _COLS2; k++)
      {
        curveLabels[i][k] = new JLabel();
        curveLabels[i][k].setHorizontalAlignment(SwingConstants.LEFT);
        curveLabels[i][k].setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
        curveLabels[i][k].setBackground(Color.white);
        curveLabels[i][k].setText(ARRAY_TEXT2[i][k]);
        // The sonic row label is highlighted because a sonic curve is the condition setButtons
        // checks before enabling Continue.
        if (i == _DT && k == 0)
        {
          curveLabels[i][k].setForeground(Color.blue);
        }
        if (k > 0) {
          idTP5[i].add(curveLabels[i][k], null);
        }
        else
        {
          idTP4[i].add(curveLabels[i][_LABEL_A], null);
        }
      }
      idTP3[i].add(idTP4[i], BorderLayout.WEST);
      idTP3[i].add(idTP5[i], BorderLayout.CENTER);
      // Rows 0 to 5 fill the left half and rows 6 to 11 the right half; both halves sit side by
      // side in idPanel28's grid.
      if (i < _TABLE_ROW2) {
        idPanel29.add(idTP3[i], null);
      }
      else
      {
        idPanel30.add(idTP3[i], null);
      }
    }

    idPanel31.setLayout(new BorderLayout());
    idPanel31.setBackground(Color.white);
    idPanel32.setBackground(Color.white);
    btnContinue.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnContinue.setPreferredSize(new Dimension(120, 25));
    btnContinue.setText("Continue");
    btnContinue.addActionListener(this);

    btnClear.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnClear.setPreferredSize(new Dimension(120, 25));
    btnClear.setText("Clear");
    btnClear.addActionListener(this);

    btnExit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnExit.setPreferredSize(new Dimension(120, 25));
    btnExit.setText("Exit");
    btnExit.addActionListener(this);

    // Layout order: source buttons on top, filenames and the two status tables in the center, and
    // Continue/Clear/Exit at the bottom.
    this.getContentPane().add(idPanel1, BorderLayout.NORTH);
    idPanel1.add(idPanel2, null);
    idPanel3.add(btnKGS, null);
    idPanel2.add(idPanel4, BorderLayout.CENTER);
    idPanel4.add(idPanel6, null);
    idPanel6.add(btnKGS1, null);

    idPanel1.add(idPanel7, null);
    idPanel8.add(btnPC, null);
    idPanel7.add(idPanel9, BorderLayout.CENTER);
    idPanel9.add(idPanel10, null);
    idPanel10.add(btnPC1, null);
    idPanel9.add(idPanel11, null);
    idPanel11.add(btnPC2, null);

    this.getContentPane().add(idPanel12, BorderLayout.CENTER);
    idPanel12.add(idPanel13, BorderLayout.NORTH);
    idPanel13.add(idPanel14, BorderLayout.CENTER);

    idPanel14.add(idPanel17, BorderLayout.CENTER);
    idPanel17.add(idPanel18,null);
    idPanel18.add(lblLASFile1,BorderLayout.WEST);
    idPanel18.add(txtLAS1, BorderLayout.CENTER);
    idPanel17.add(idPanel19,null);
    idPanel19.add(lblLASFile2,BorderLayout.WEST);
    idPanel19.add(txtLAS2, BorderLayout.CENTER);
    idPanel17.add(idPanel20,null);
    idPanel20.add(lblLASFile3,BorderLayout.WEST);
    idPanel20.add(txtLAS3, BorderLayout.CENTER);

    idPanel13.add(idPanel15, BorderLayout.SOUTH);

    idPanel15.add(idPanel22, BorderLayout.CENTER);
    idPanel22.add(idPanel23, BorderLayout.CENTER);
    idPanel23.add(idLabel3,BorderLayout.WEST);
    idPanel23.add(txtASCII1, BorderLayout.CENTER);

    /*shared area for the two tables*/
    idPanel12.add(idPanel24, BorderLayout.CENTER);
    // Table 1 sits above Table 2 inside the shared center panel.
    idPanel24.add(idPanel25,BorderLayout.NORTH);
    idPanel25.add(idPanel26,null);
    idPanel24.add(idPanel28,BorderLayout.SOUTH);
    idPanel28.add(idPanel29,null);
    idPanel28.add(idPanel30,null);
    this.getContentPane().add(idPanel31, BorderLayout.SOUTH);
    idPanel31.add(idPanel32, BorderLayout.SOUTH);
    idPanel32.add(btnContinue, null);
    idPanel32.add(btnClear, null);
    idPanel32.add(btnExit, null);

    // The frame is fixed at 600 by 670 and centered: for a 1920 by 1080 screen the location is
    // ((1920-600)/2, (1080-670)/2) = (660, 205).
    this.setSize(new Dimension(600, 670));
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation( (d.width - this.getSize().width) / 2,
                     (d.height - this.getSize().height) / 2);
    this.setResizable(false);
    this.setVisible(true);
    // Applies Table 2 colours after the labels exist; Table 1 keeps default colours until the
    // first setTable call.
    setTableA();
  }

 /** Returns an ImageIcon, or null if the path was invalid. */
protected ImageIcon createImageIcon(String path)
{
	// Resolves the path against this class's resources; a missing image prints a message to
	// standard error and yields null.
	URL imgURL = this.getClass().getResource(path);
	ImageIcon icon = null;
	if (imgURL != null) {
            icon = new ImageIcon(imgURL);
	} else {
            System.err.println("Couldn't find file: " + path);
	}
	return icon;
}

 /**
   * getDirectory returns the directory of the last LAS file read from disk
   * @return String
   */
  public String getDirectory()
  {
    return sDirectory;
  }

  /**
   * getControl returns log control data (range and scale).
   * @return iqstratControlStruct
   */
  public iqstratControlStruct getControl()
  {
    return stControl;
  }

  /**
   * getHeader returns data from header of log file
   * @return iqstratHeadersStruct
   */
  public iqstratHeadersStruct getHeader()
  {
    return stHeader;
  }

  /**
   * getfiles
   * @return cmnLASFileListStruct
   */
  public cmnLASFileListStruct getFiles()
  {
    return stFiles;
  }

  /**
   * getShale returns the shale list
   * @return iqstratShaleListStruct
   **/
  public iqstratShaleListStruct getShale()
  {
    return stShale;
  }

  /**
   * getTops returns tops from CSV, KGS database, and/or LAS file
   * @return stratListStruct
   **/
  public stratListStruct getTops()
  {
    return stStrat;
  }

  /**
   * getPerf returns perforations from KGS database and/or LAS file
   * @return regionsListStruct
   **/
  public regionsListStruct getPerf()
  {
    return stOther;
  }

  /**
   * getLAS returns the loaded log data, merging all logs onto one depth grid
   * when more than one log was loaded
   * @return lasFileDataStruct
   */
  public lasFileDataStruct getLAS()
  {
    // dNull starts at -999.25 and the depth values at zero; all of them are overwritten from the
    // first log in the merge branch.
    double dStart=0.,dEnd=0.,dStep=0., dNull=-999.25;
    las3ListStruct stL=null;
    /** merge las data */
    if ( iLog > 0)
    {
      // With no log loaded, stLAS is returned unchanged. With one log, stLAS becomes a copy of it,
      // so that log's own depth grid and stLAS3 list are kept.
      if ( iLog == 1)
      {
        /*just copy*/
        stLAS = lasFileDataUtility.copy(stLog[0]);
      }
      else
      {
        //MERGE
        stLAS = new lasFileDataStruct();
        // First pass collects the stLAS3 entries of every log into one list stL through
        // las3Utility.add.
        for (int i=0; i < iLog; i++)
        {
          /*save highest sample rate*/
          dStep = stLog[i].depthStep;
          if (dStep > stLog[i].depthStep)
            dStep = stLog[i].depthStep;
          /*add to index list*/
          if (stLog[i].iLogs > 0)
          {
            for (int j=0; j < stLog[i].iLogs; j++)
            {
              stL = las3Utility.add(stLog[i].stLAS3[j],stL);
            }
          }
        }
        /*get data count*/
        for (int i = 0; i < iLog; i++)
        {
          // The first log seeds the depth range, step and null value and supplies the header
          // copied into the merged struct. Later logs can only widen the range or shrink the step.
          if (i == 0)
          {
            dStart = stLog[i].depthStart;
            dEnd = stLog[i].depthEnd;
            dStep = stLog[i].depthStep;
            dNull = stLog[i].dNull;
            stLAS = lasFileDataUtility.copyHeader(stLog[i], stLAS);
          }
          if (dStart > stLog[i].depthStart)
            dStart = stLog[i].depthStart;
          if (dEnd < stLog[i].depthEnd)
            dEnd = stLog[i].depthEnd;
          if (dStep > stLog[i].depthStep)
            dStep = stLog[i].depthStep;
        }

        // The range is widened to whole units. For example, logs spanning 1000.3-2000.7 and
        // 995.6-1980 give dStart 995.6 and dEnd 2000.7, which become 995 and 2001.
        dStart = ( (int)(dStart) );
        dEnd = ( (int) dEnd);
        dEnd = dEnd + 1;
        /* pick the merged step from the smallest log step */
        double dNewStep = 0.5;
        // The merged step is 0.5, or 0.25 when the finest log step is below 0.5, or 0.1 when it is
        // below 0.25. For example, steps of 0.5 and 0.25 give 0.25, and then iNum =
        // (2001-995)/0.25 + 1 = 4025 samples.
        if ( dStep < 0.5)
          dNewStep = .25;
        if ( dStep < .25)
          dNewStep = .1;

        /** set all attributes for merged data with new step */
        int iNum = ( (int) (Math.abs(dEnd - dStart) / dNewStep) )  + 1;
        stLAS.depthStart = dStart;
        stLAS.depthEnd = dEnd;
        stLAS.depthStep = dNewStep;
        // initData allocates the iNum-sample arrays on the new grid before each log is merged into
        // them.
        stLAS = las3LoadLogData.initData(iNum, stLAS);


        /** copy in data from all logs */
        for (int i = 0; i < iLog; i++)
        {
          // Logs are merged in load order into the same stLAS.
          stLAS = las3LoadLogData.mergeLogData(stLog[i], stLAS);
        }
      }
    }
    // The current shale list goes through iqstratShaleUtility.copyList and is attached on every
    // call, for both the single and the merged result.
    if ( stLAS != null)
      stLAS.stList = iqstratShaleUtility.copyList(stShale); /**include shale list */
    // stL is only built in the multi-log branch, so a single-log result keeps the LAS3 list copied
    // with it.
    if ( stL != null && stL.iCount > 0 && stLAS != null)
    {
     /** use completed merged list */
      stLAS.stLAS3 = new las3Struct[stL.iCount];
      stLAS.iLogs = stL.iCount;
      for (int i=0; i < stL.iCount; i++)
      {
        stLAS.stLAS3[i] = new las3Struct();
        stLAS.stLAS3[i] = las3Utility.copy(stL.stItem[i]);
      }
    }
    return stLAS;
  }

  /* get data from various sources
   */
  private void getData(int _type,int _which) {
    int i=0;
    // Dispatches on the data kind and stores the result in this frame's state. The static getters
    // fetch the data from the selected source and are given the current kgsFrame or las3Reader.
    switch(_which)
    {
      case _HEADERS:
      {
        // The header is replaced rather than merged, so the last source loaded wins.
        stHeader = iqstratHeadersUtility.copy(getHeader(_type,kgsFrame,las3Reader));
        break;
      }
      case _LAS:
      {
        // stFiles is null after close or closeData; this rebuilds the three slots before a log is
        // stored.
        if (stFiles == null)
        {
          stFiles = new cmnLASFileListStruct();
          stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
          stLog = new lasFileDataStruct[MAX_LOG];
          for (int j = 0; j < MAX_LOG; j++)
          {
            stFiles.stItem[j] = new cmnLASFileStruct();
            stLog[j] = new lasFileDataStruct();
          }
        }
        // A log beyond the third is not stored and iLog stays at MAX_LOG.
        if (iLog < MAX_LOG)
        {
          // A null result from the source leaves iLog unchanged, so the status rows and filenames
          // are not updated.
          stLog[iLog] = lasFileDataUtility.copy(getLAS(_type,kgsFrame,las3Reader));
          if (stLog[iLog] != null)
          {
            /** set checkbox States for display only*/
            if (stLog[iLog].iGR > 0)
            {
              ARRAY_TEXT2[_GR][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_GR][_LOG_C] = new String(YES);
            }
            if (stLog[iLog].iSP > 0)
            {
               ARRAY_TEXT2[_SP][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_SP][_LOG_C] = new String(YES);
            }
            if (stLog[iLog].iPE > 0)
            {
               ARRAY_TEXT2[_PE][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_PE][_LOG_C] = new String(YES);
            }
            /** any of these */
            for (i=14; i < 34; i++)
            {
              // Every index from 14 to 33 is passed to checkData, and any true result marks the
              // resistivity row as loaded.
              if (stLog[iLog].checkData(i))
              {
              ARRAY_TEXT2[_OHM][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_OHM][_LOG_C] = new String(YES);
              }
            }
            /** porosity*/
            if (stLog[iLog].iNPHI > 0)
            {
               // Neutron, density and sonic each also mark the general porosity row, so the
               // Porosity row shows YES if any one of them exists.
               ARRAY_TEXT2[_NPHI][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_NPHI][_LOG_C] = new String(YES);
              ARRAY_TEXT2[_PHI][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_PHI][_LOG_C] = new String(YES);
            }
            if (stLog[iLog].iDPHI > 0 || stLog[iLog].iRHOB > 0)
            {
               ARRAY_TEXT2[_RHOB][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_RHOB][_LOG_C] = new String(YES);
              ARRAY_TEXT2[_PHI][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_PHI][_LOG_C] = new String(YES);
            }
            /** sonic */
            if (stLog[iLog].iSPHI > 0 || stLog[iLog].iDT > 0)
            {
               ARRAY_TEXT2[_DT][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_DT][_LOG_C] = new String(YES);
              ARRAY_TEXT2[_PHI][_NO_C] = new String(EMPTY);
              ARRAY_TEXT2[_PHI][_LOG_C] = new String(YES);
            }
            /* file type: 1 = file on disk, 0 = read from URL */
            stFiles.stItem[iLog].iType = 1;
            // A log read from a URL is typed 0 and does not change sDirectory, so getDirectory
            // keeps reporting the last log read from disk.
            if (stLog[iLog].sReadMethod.equals("URL"))
              stFiles.stItem[iLog].iType = 0;
            // sDirectory only changes for disk files, while every file's directory is recorded in
            // stFiles.
            if (stFiles.stItem[iLog].iType == 1)
              sDirectory = new String(stLog[iLog].sDirectory);
            stFiles.stItem[iLog].sDirectory = new String(stLog[iLog].sDirectory);
            stFiles.stItem[iLog].sFilename = new String(stLog[iLog].sFilename);
            stFiles.stItem[iLog].sVersion = new String(stLog[iLog].sVersion);
            stFiles.stItem[iLog].dNull = stLog[iLog].dNull;
            stFiles.stItem[iLog].depthStart = stLog[iLog].depthStart;
            stFiles.stItem[iLog].depthEnd = stLog[iLog].depthEnd;
            stFiles.stItem[iLog].depthStep = stLog[iLog].depthStep;
            // iCount tracks iLog, so stFiles always describes exactly the logs in slots 0..iLog-1.
            iLog++;
            stFiles.iCount = iLog;
          }
        }
        break;
      }
      case _TOPS:
      {
        /**new tops*/
        stratListStruct stA = null;
        // New tops are appended one by one, so tops from CSV, KGS and LAS sources accumulate in
        // stStrat.
        stA = stratUtility.copyList(getTops(_type, stStruct, mapRegionsFrame, kgsFrame, las3Reader));
        if ( stA != null)
        {
          for (i = 0; i < stA.iCount; i++)
          {
            // stratUtility.add receives the existing list, which may be null on the first load,
            // and its result replaces stStrat.
            stStrat = stratUtility.add(stA.stItem[i],stStrat);
          }
        }
        break;
      }
      case _PERFORATION:
      {
        /**new perforations*/
        regionsListStruct stB = null;
        // Perforations accumulate in stOther the same way tops do.
        stB = regionsUtility.copyList(getPerf(_type, kgsFrame, las3Reader));
        if ( stB != null)
        {
          for (i = 0; i < stB.iCount; i++)
          {
            stOther = regionsUtility.add(stB.stItem[i],stOther);
          }
        }
        break;
      }
      case _SHALE:
      {
        iqstratShaleListStruct stW = null;
        // The shale source is always the LAS reader, so this case needs a non-null las3Reader.
        stW = iqstratShaleUtility.copyList(getShale(las3Reader));
        if ( stW != null)
        {
          for (i = 0; i < stW.iCount; i++)
          {
            // The shale utility takes the list first and the item second, the reverse of the strat
            // and regions add calls above.
            stShale = iqstratShaleUtility.add(stShale,stW.stItem[i]);
          }
        }
        break;
      }
      default:
        break;
    }
  }

  /**
  * getHeader returns the well header from the given source
  * @param _fileType int 1 = KGS database, 4 = LAS file
  * @return iqstratHeadersStruct
  *
  * kgsSearchKGSFrame getWellHeader
  * las3Read getWellData
  */
 public static iqstratHeadersStruct getHeader(int _fileType,
                                              kgsSearchKGSFrame kgsFrame,
                                              las3Read las3Reader)
 {
   iqstratHeadersStruct stH = null;
   // Only the KGS and LAS-file sources supply headers; any other code returns null and getData
   // stores a copy of that null.
   switch (_fileType)
   {
     case _KGS: /* KGS database */
     {
       stH = kgsFrame.getWellHeader();
       break;
     }
     case _LAS_3_FILE: /* LAS file */
     {
       stH = las3Reader.getWellData();
       break;
     }
     default:
     {
       break;
     }
   }
   return stH;
 }

 /**
  * getLAS returns the log data from the given source
  * @param _fileType int 1 = KGS database, 4 = LAS file
  * @return lasFileDataStruct
  *
  * kgsSearchKGSFrame getLASData
  * las3Read getLASData
  */
 public static lasFileDataStruct getLAS(int _fileType,
                                        kgsSearchKGSFrame kgsFrame,
                                        las3Read las3Reader)
 {
   lasFileDataStruct stL=null;
   switch (_fileType)
   {
     case _KGS: /* KGS database */
     {
       // After the KGS log is taken, its source is tagged 3 and the KGS frame's LAS file is
       // closed, so a second call with the same frame reads whatever the frame holds next.
       stL = lasFileDataUtility.copy(kgsFrame.getLASData());
       if ( stL != null)
         stL.iSource = 3;
       // closeLASFile runs even when the copy was null.
       kgsFrame.closeLASFile();
       break;
     }
     case _LAS_3_FILE: /* LAS file */
     {
       // Logs from a LAS file are tagged with source 4.
       stL = las3Reader.getLASData();
       if ( stL != null)
         stL.iSource = 4;
       break;
     }
     default:
     {
       break;
     }
   }
   return stL;
 }

  /**
   * getTops returns the tops from the given source
   * @param _fileType int 0 = tops CSV file, 1 = KGS database, 4 = LAS file
   * @param stS iqstratStruct
   * @param mapRegionsFrame regionsMapCSVFrame
   * @param kgsFrame kgsSearchKGSFrame
   * @param las3Reader las3Read
   * @return stratListStruct
   *
   * kgsSearchKGSFrame getTops
   * las3Read getTops
   * stratUtility.addICSArray
   * stratUtility.addAges
   * regionsMapCSVFrame getTops
   */
 public static stratListStruct getTops(int _fileType, iqstratStruct stS,
                                       regionsMapCSVFrame mapRegionsFrame,
                                       kgsSearchKGSFrame kgsFrame,
                                       las3Read las3Reader)
 {
   stratListStruct stA = null;
   switch (_fileType)
   {
     case _PC:  /* tops csv */
     {
       /* read done in dialog*/
       stratListStruct T1 = stratUtility.copyList(mapRegionsFrame.getTops());
       // The CSV dialog is closed as soon as its tops are taken. Ages from stS.stICS are then
       // added through addICSArray and addAges before the list is tagged with source 2 and the CSV
       // text and log-depth labels.
       mapRegionsFrame.close();
       /** update ICS listed ages for all recovered tops*/
       stA = stratUtility.addAges(stratUtility.addICSArray(T1, stS.stICS), stS.stICS);
       // The descriptive strings and the source code are set only when the age step returns a
       // list.
       if (stA != null)
       {
         stA.sTOPS = new String("Comma Delimited File");
         stA.sTOPDR = new String("Log Depth");
         stA.iSource = 2;
       }
       break;
     }
     case _KGS: /* KGS database */
     {
       // KGS tops are tagged with source 3, and the KGS tops view is closed whether or not any
       // tops came back.
       stA = stratUtility.copyList(kgsFrame.getTops());
       if (stA != null)
       {
         stA.sTOPS = new String("Kansas Geological Survey Database");
         stA.sTOPDR = new String("Log Depth");
         stA.iSource = 3;
       }
       kgsFrame.closeTops();
       break;
     }
     case _LAS_3_FILE: /* LAS file */
     {
       // LAS-file tops are tagged with source 1 and keep whatever descriptive strings the reader
       // set.
       stA = las3Reader.getTops();
       if (stA != null)
         stA.iSource = 1;
       break;
     }
     default:
     {
       break;
     }
   }
   return stA;
 }

 /**
  * getPerf returns the perforations from the given source
  * @param _fileType int 1 = KGS database, 4 = LAS file
  * @return regionsListStruct
  */
 public static regionsListStruct getPerf(int _fileType,
                                         kgsSearchKGSFrame kgsFrame,
                                         las3Read las3Reader)
 {
   regionsListStruct stA = null;
   // Perforation sources are tagged like tops: 3 for KGS and 1 for a LAS file.
   switch (_fileType)
   {
     case _KGS: /* KGS database */
     {
       stA = kgsFrame.getPerf();
       if ( stA != null)
         stA.iSource = 3;
       break;
     }
     case _LAS_3_FILE: /* LAS file */
     {
       stA = las3Reader.getPerf();
       if ( stA != null)
         stA.iSource = 1;
       break;
     }
     default:
     {
       break;
     }
   }
   return stA;
 }
 /* shale list from the LAS file reader */
 public static iqstratShaleListStruct getShale(las3Read las3Reader)
 {
   iqstratShaleListStruct stA = null;
       // No null check is made here; callers must pass an existing reader.
       stA = las3Reader.getShale();
   return stA;
 }

  /**
   * setButtons enables Continue once sonic log data is loaded
   */
  private void setButtons()
  {
    if ( btnContinue != null)
    {
      if (ARRAY_TEXT2 != null)
      {
        // Continue is disabled first and enabled only when the sonic row's LAS column reads YES,
        // which getData sets when a log has iSPHI or iDT above zero.
        btnContinue.setEnabled(false);
        if ( ARRAY_TEXT2[_DT][_LOG_C].equals(YES) )
        {
          btnContinue.setEnabled(true);
        }
      }
    }
  }

  /**
   * setTable sets the data source states in Table 1.
   */
  private void setTable()
  {
    /**Data souce */
    for (int i = 0; i < _TOTAL; i++) { //4
      // Only the first _TOTAL rows exist as labels; header rows keep their text but are still
      // recoloured.
      for (int j = 1; j < _COLS; j++) //6
      {
        if (i != _LABEL && i != _LABEL2)
        {
          dataLabels[i][j].setText(ARRAY_TEXT[i][j]);
        }
        // YES cells are blue and every other cell black, which makes loaded sources stand out.
        if (ARRAY_TEXT[i][j].equals(YES))
        {
          dataLabels[i][j].setForeground(Color.blue);
        }
        else
        {
          dataLabels[i][j].setForeground(Color.black);
        }
      }
    }
  }

  /**  sets the curve states in Table 2 */
  private void setTableA()
  {
    /** Curve Parameters */
    for (int i = 0; i < _TOTAL2; i++) { //12
      // Copies each status cell of Table 2 into its label and recolours it, skipping header-row
      // text.
      for (int j = 1; j < _COLS2; j++) //3
      {
        // Header rows keep their column titles; the colour rules below still run for them.
        if (i != _LABEL_A && i != _LABEL_A2)
        {
          curveLabels[i][j].setText(ARRAY_TEXT2[i][j]);
        }
        // The sonic row is colour coded in its NO and LAS columns: YES is green, "...." is black,
        // and " NO " is red. In other rows a YES is blue and the rest black.
        if (i == _DT && j != _CORE_C )
        {
          if (ARRAY_TEXT2[i][j].equals(YES))
          {
            curveLabels[i][j].setForeground(Color.green);
          }
          else
          if (ARRAY_TEXT2[i][j].equals(EMPTY))
          {
            curveLabels[i][j].setForeground(Color.black);
          }
          else
          {
            curveLabels[i][j].setForeground(Color.red);
          }
        }
        else
        if (ARRAY_TEXT2[i][j].equals(YES))
        {
          curveLabels[i][j].setForeground(Color.blue);
        }
        else
        {
          curveLabels[i][j].setForeground(Color.black);
        }
      }
    }
  }

  /**
   * setDepthScale
   * Based on length of data inputs
   */
  private void setDepthScale()
  {
    double dL = 0;
    // The depth range comes from stLAS when getLAS produced one; otherwise the range already in
    // stControl is used.
    if (stControl == null)
      stControl = new iqstratControlStruct();
    /** min max depth */
    if (stLAS != null)
    {
      stControl.depthStart = stLAS.depthStart;
      stControl.depthEnd = stLAS.depthEnd;
    }
    // The scale index grows with the span. For example, a log from 1000 to 1150 gives dL = 150,
    // which is below 200, so iScale is 4; a span of 500 or more gives 6.
    dL = stControl.depthEnd - stControl.depthStart;
    if (dL < 10)
      stControl.iScale = 0;
    else
    if (dL < 20)
      stControl.iScale = 1;
    else
    if (dL < 50)
      stControl.iScale = 2;
    else
    if (dL < 100)
      stControl.iScale = 3;
    else
    if (dL < 200)
      stControl.iScale = 4;
    else
    if (dL < 500)
      stControl.iScale = 5;
    else
      stControl.iScale = 6;
  }

  /**
   * clear resets all arrays and data
   */
  private void clear()
  {
    // Deletes all loaded data first, then rebuilds the empty log slots so getData can store new
    // logs, then resets every status cell.
    closeData();
    int i = 0;
    /** init data holding array */
    stFiles = new cmnLASFileListStruct();
    stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
    stLog = new lasFileDataStruct[MAX_LOG];
    for (i = 0; i < MAX_LOG; i++)
    {
      stFiles.stItem[i] = new cmnLASFileStruct();
      stLog[i] = new lasFileDataStruct();
    }
    txtLAS1.setText("");
    txtLAS2.setText("");
    txtLAS3.setText("");
    txtASCII1.setText("");
    // Rows 0 to 6 are reset; header rows keep their titles, the NO column returns to " NO " and
    // the source columns to "....".
    for (i = 0; i < _TOTAL + 3; i++) {
      for (int j = 1; j < _COLS; j++)
      {
        if (i != _LABEL && i != _LABEL2)
        {
          if ( j == _NO_C )
            ARRAY_TEXT[i][j] = new String(NO);
          else
            ARRAY_TEXT[i][j] = new String(EMPTY);
        }

      }
    }
    // Rows 0 to 9 of Table 2 are reset the same way, skipping the two header rows.
    for (i = 0; i < 10; i++) {
      for (int j = 1; j < _COLS2; j++)
      {
        if (i != _LABEL_A && i != _LABEL_A2)
        {
          if ( j == _NO_C)
            ARRAY_TEXT2[i][j] = new String(NO);
          else
            ARRAY_TEXT2[i][j] = new String(EMPTY);
        }
      }
    }
    // The labels must be refreshed after the arrays change, since they only take text from them in
    // setTable and setTableA.
    setTable();
    setTableA();
  }

  /**
   * search_TOPS
   * Opens PC file dialogue program window for CSV Tops file
   */
  private void search_TOPS()
  {
    Frame idFrame = null;
    idFrame = new Frame();
    FileDialog idFileDialog = null;
    // The AWT FileDialog is modal, so execution waits here until the user picks a file or cancels.
    idFileDialog = new FileDialog(idFrame,
                                  "Select Formation Tops Comma Delimited File from your PC.");
    idFileDialog.setVisible(true);
    idFrame.setVisible(true);
    // A cancelled dialog returns null directory or file, and then no CSV reader is opened and the
    // filename field is left as it was.
    if ( idFileDialog.getDirectory() != null && idFileDialog.getFile() != null)
    {
      String sType = new String("FILE");
      String sDirectory = new String(idFileDialog.getDirectory());
      String sFile = new String(idFileDialog.getFile());
      txtASCII1.setText(sFile);
      /** open the tops CSV reader on the selected file */
      if (mapRegionsFrame != null)
        mapRegionsFrame.close();
      mapRegionsFrame = null;
      // Any earlier CSV dialog is closed first so only one is open; the new one gets the notifier,
      // and update pulls its tops on "TOPS File Loaded".
      mapRegionsFrame = new regionsMapCSVFrame(notifier, sType, sDirectory, sFile);
    }
    // The helper frame and dialog are disposed whether or not a file was chosen.
    idFrame.dispose();
    idFrame = null;
    idFileDialog.dispose();
    idFileDialog = null;
  }

  /**
   * searchKGS
   * Opens KGS kgsSearchKGSFrame Window
   */
  private void searchKGS()
  {
    // Only one KGS search window is kept; an open one is closed before a new one is created with
    // the notifier.
    if (kgsFrame != null)
      kgsFrame.close();
    kgsFrame = null;
    kgsFrame = new kgsSearchKGSFrame(stStruct, notifier);
  }

  /**
   * closeData
   * clears stored data when necessary
   */
  private void closeData()
  {
    int i = 0;
    // Deletes each loaded log and nulls its slot, then resets iLog, so a later getLAS with no new
    // logs returns stLAS unchanged.
    if (iLog > 0)
    {
      for (i = 0; i < iLog; i++)
      {
        if ( stLog[i] != null)
          stLog[i].delete();
        stLog[i] = null;
      }
      iLog = 0;
    }
    // stFiles is left null here; callers that load again rely on clear or getData to rebuild it.
    if (stFiles != null)
      stFiles.delete();
    stFiles = null;
    if (stHeader != null)
      stHeader.delete();
    stHeader = null;
    if (stLAS != null)
      stLAS.delete();
    stLAS = null;
    if (stShale != null)
      stShale.delete();
    stShale = null;
    if (stStrat != null)
      stStrat.delete();
    stStrat = null;
    if (stOther != null)
      stOther.delete();
    stOther = null;
  }

  /**
   * close clears local data and closes frame
   */
  public void close()
  {
    // Shuts down the LAS reader and the CSV, KGS and plot windows, deletes the data, drops every
    // widget reference and disposes the frame.
    stStruct = null;
    notifier = null;
    sDirectory = null;
    if (las3Reader != null)
      las3Reader.delete();
    las3Reader = null;
    if (mapRegionsFrame != null)
      mapRegionsFrame.close();
    mapRegionsFrame = null;
    if (kgsFrame != null)
      kgsFrame.close();
    kgsFrame = null;
    // The plot window is closed too, so Exit ends the whole chain started from this frame.
    if (plotFrame != null)
      plotFrame.close();
    plotFrame = null;
    // closeData needs stLog and iLog intact, so it runs before the arrays and labels are released.
    closeData();
    btnKGS = null;
    btnKGS1 = null;
    btnPC = null;
    btnPC1 = null;
    btnPC2 = null;
    lblLASFile1 = null;
    lblLASFile2 = null;
    lblLASFile3 = null;
    txtLAS1 = null;
    txtLAS2 = null;
    txtLAS3 = null;
    txtASCII1 = null;
    ARRAY_TEXT = null;
    for (int i = 0; i < _TOTAL; i++) {
      for (int j = 0; j < _COLS; j++)
      {
        dataLabels[i][j] = null;
      }
    }
    ARRAY_TEXT2 = null;
    for (int i = 0; i < _TOTAL2; i++) {
      for (int j = 0; j < _COLS2; j++)
      {
        curveLabels[i][j] = null;
      }
    }
    btnContinue = null;
    btnClear = null;
    btnExit = null;
    // After dispose, the nulled fields mean this frame cannot be reused.
    this.dispose();
  }

  /**
   * actionPerformed
   * @param e ActionEvent
   * Main menu action selection
   */
  public void actionPerformed(ActionEvent e) {
    // Source buttons open their dialogs, Continue hands the merged data to a new plot window,
    // Clear resets and Exit closes. Each branch is checked independently against the event source.
    if (e.getSource() == btnPC1)
    {
      if (las3Reader != null)
        las3Reader.delete();
      las3Reader = null;
      // A fresh LAS reader replaces any earlier one and gets the notifier, so its "LAS 3 - Curves
      // Selected" message reaches update.
      las3Reader = new las3Read(notifier,stStruct);
      las3Reader.getPath();
    }
    if (e.getSource() == btnPC2)
    {
      search_TOPS();
    }
    if (e.getSource() == btnKGS1)
    {
            searchKGS();
    }
    if (e.getSource() == btnContinue)
    {
          // Continue closes any earlier plot window. getLAS must run before setDepthScale because
          // the scale is taken from stLAS.
          if (plotFrame != null)
            plotFrame.close();
          plotFrame = null;
          /* depth range and scale of the merged log */
          getLAS();
          // After setData, clear() empties this frame for the next well, and setButtons then
          // disables Continue again.
          setDepthScale();
         /*create */
          plotFrame = new ssControlPlotFrame(stStruct, iAction);
      /*add data*/
          plotFrame.setData(iqstratControlUtility.copy(stControl),iqstratHeadersUtility.copy(stHeader),
                                                           cmnLASFileUtility.copyList(stFiles),
                                                           lasFileDataUtility.copy(stLAS),
                                                           iqstratShaleUtility.copyList(stShale),
                                                           stratUtility.copyList(stStrat),
                                                           regionsUtility.copyList(stOther));
          /** reset for next file */
          clear();
    }
    // Runs after the Continue branch so the button reflects the cleared tables.
    setButtons();
    if (e.getSource() == btnClear)
    {
        clear();
    }
    if (e.getSource() == btnExit)
    {
        close();
    }
    // The KGS search window is brought forward after every action, so it stays in front of this
    // frame.
    if (kgsFrame != null)
    {
      kgsFrame.toFront();
    }
  }

  /**
   * update
   * @param o Observable
   * @param arg Object
   * Observer to capture save action from data load dialogs.
   * Updates number table when complete.
   */
  public void update(Observable o, Object arg) {
    // arg must be a String; a different type throws ClassCastException and null throws
    // NullPointerException. The text is compared with four exact messages.
    String sT = new String( (String) arg);
      /*data loaded number table*/
     if ( sT.equals("KGS LAS File Loaded"))
        {
          // Header, log and perforation data are all pulled from the same KGS frame, and the KGS
          // log is closed inside getLAS.
          getData(_KGS, _HEADERS);
          getData(_KGS, _LAS);
          getData(_KGS, _PERFORATION);
          // The filename goes into the field matching the new log count. For example, the second
          // log loaded sets txtLAS2 from stFiles.stItem[1].
          if (iLog > 0 )
          {
              ARRAY_TEXT[_LAS_R][_NO_C] = new String(EMPTY);
              ARRAY_TEXT[_LAS_R][_KGS_C] = new String(YES);
              if ( iLog == 1)
                txtLAS1.setText(stFiles.stItem[0].sFilename);
              if ( iLog == 2)
                txtLAS2.setText(stFiles.stItem[1].sFilename);
              if ( iLog == 3)
                txtLAS3.setText(stFiles.stItem[2].sFilename);
          }
          // This check asks the KGS frame again rather than using stOther, so it marks KGS only
          // when that frame still reports perforations.
          if (kgsFrame.getPerf() != null)
          {
             ARRAY_TEXT[_PERF_R][_NO_C] = new String(EMPTY);
            ARRAY_TEXT[_PERF_R][_KGS_C] = new String(YES);
          }
        }
      if ( sT.equals("TOPS File Loaded"))
      {
        // The CSV dialog is closed inside getTops, so its tops can only be taken once per file
        // selection.
        getData(_PC, _TOPS); //add
        if (stStrat != null)
        {
          ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
          ARRAY_TEXT[_TOPS_R][_CSV_C] = new String(YES);
        }
      }
      if (sT.equals("KGS Source Selected")) //add KGS
      {
        // The tops count is compared before and after the load. For example, five existing tops
        // plus three new ones give eight, which is greater than five, so the KGS column is marked;
        // an empty KGS result leaves it unchanged.
        int iTops = (stStrat != null) ? stStrat.iCount : 0;
        getData(_KGS, _TOPS); //add
        if (stStrat != null && stStrat.iCount > iTops)
        {
          ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
          ARRAY_TEXT[_TOPS_R][_KGS_C] = new String(YES);
        }
      }
      if (sT.equals("LAS 3 - Curves Selected"))
      {
        // Defaults to 2 so a missing or non-numeric version in the last log marks the plain LAS
        // column.
        double dVersion = 2.;
        if (las3Reader != null)
        {
          getData(_LAS_3_FILE, _HEADERS);
          getData(_LAS_3_FILE, _LAS);
          getData(_LAS_3_FILE, _TOPS);
          getData(_LAS_3_FILE, _PERFORATION);
          getData(_LAS_3_FILE, _SHALE);
          // Control data comes from the reader, or a new struct if none is returned, and the
          // header just loaded is then folded in with addHeaders.
          stControl = iqstratControlUtility.copy(las3Reader.getControlData());
          if (stControl == null)
            stControl = new iqstratControlStruct();
          stControl = iqstratControlUtility.addHeaders(stHeader, stControl);
          // The version of the most recently loaded log decides the column. For example, "3.0"
          // parses to 3.0 and marks the 3.0 column, while "2.0" marks the LAS column.
          if (iLog > 0 && cmnString.isNumeric(stLog[iLog -1].sVersion) )
          {
            dVersion = cmnString.stringToDouble(stLog[iLog -1].sVersion);
          }
          if (iLog > 0 )
          {
              ARRAY_TEXT[_LAS_R][_NO_C] = new String(EMPTY);
              if ( dVersion == 3.0)
                ARRAY_TEXT[_LAS_R][_LAS_3C] = new String(YES);
              else
                ARRAY_TEXT[_LAS_R][_LAS_C] = new String(YES);
              if ( iLog == 1)
                txtLAS1.setText(stFiles.stItem[0].sFilename);
              if ( iLog == 2)
                txtLAS2.setText(stFiles.stItem[1].sFilename);
              if ( iLog == 3)
                txtLAS3.setText(stFiles.stItem[2].sFilename);
          }
          // The reader is asked again here; a reader that reports no perforations or tops leaves
          // those rows unchanged.
          if (las3Reader.getPerf() != null)
          {
             ARRAY_TEXT[_PERF_R][_NO_C] = new String(EMPTY);
            ARRAY_TEXT[_PERF_R][_LAS_3C] = new String(YES);
          }
          if (las3Reader.getTops() != null)
          {
            ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
            ARRAY_TEXT[_TOPS_R][_LAS_3C] = new String(YES);
          }
          // This must stay after every getData(_LAS_3_FILE, ...) call, because each reads from
          // las3Reader.
          las3Reader.delete();
          las3Reader = null;
        }
      }
      // Every message, recognised or not, ends by refreshing both tables and re-evaluating
      // Continue.
      setTable();
      setTableA();
      setButtons();
  }
}
