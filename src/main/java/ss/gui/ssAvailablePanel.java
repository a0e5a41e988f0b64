/*
 * Shows every track row of iqstratTracksStruct.TRACK as a radio button under coloured source
 * headers, plus a Single/Expanded choice for the LAS track size. setByAction reads which curves a
 * lasFileDataStruct holds and enables the matching buttons. It then preselects defaults for the
 * leading log family and rebuilds the grid so that only enabled buttons show. setType and getType
 * must run before setLASButtons, because the defaults depend on the family they choose. Clicks are
 * reported to the Observable as string messages, and callers then read getTrack, getSelected,
 * getLASTrackSize or the curve getters.
 */
package ss.gui;

import horizon.strat.stratListStruct;

import iqstrat.iqstratTracksStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import las.lasFileDataStruct;

public class ssAvailablePanel extends JPanel implements ActionListener{

  /**
   * Receives the string messages sent by setNotify and actionPerformed; only setNotify checks it
   * for null.
   */
  private Observable notifier = null;
	public static final int OFF = 0;
	public static final int ON = 1;
	
	/**
	 * Column indexes into each TRACK row; the _SOURCE value is matched against SOURCE[j][_SRC_ID]
	 * to choose the header and colour.
	 */
	public static final int _SOURCE = 1;
	public static final int _TYPE = 2;
	public static final int _DESCRIPTION = 3;
	public static final int _STATUS = 4;
	
	public static final int _SRC_LAS = 0;
	public static final int _SRC_ROCK = 1;
	public static final int _SRC_TOPS = 2;
	public static final int _SRC_PFEFFER = 3;
	public static final int _SRC_BRINE = 4;
	
	/**
	 * Column indexes into each iqstratTracksStruct.SOURCE row.
	 */
	public static final int _SRC_ID = 0;
	public static final int _SRC_COLUMN = 1;
	
	public static final int _ALL = 0;
	public static final int _LAS = 1;
	public static final int _CORE = 2;
	public static final int _HORIZON = 3;
	public static final int _USER_DEFINED = 4;
	public static final int _TOTAL = 5;
	
	/**
	 * Track indexes. buildPanel makes one button per TRACK row, in order, so each value is both a
	 * TRACK row and an index into rb.
	 */
	public static final int _NONE = -1;
	public static final int _LITHOLOGY_GR = 0;
	public static final int _LAS_REFERENCE = 1;
	public static final int _LAS_INDUCTION = 4;
	public static final int _LAS_MICRO_RESISTIVITY = 5;
	public static final int _LAS_RESISTIVITY = 6;
	public static final int _LAS_LATERLOG = 7;
	public static final int _LAS_NORMAL = 8;
	public static final int _LAS_AHT = 9;
	
	public static final int _LAS_LITHO_DENSITY_3 = 13;
	public static final int _LAS_LITHO_DENSITY = 14;
	public static final int _LAS_SONIC = 15;
	public static final int _LAS_TEMP = 16;
	public static final int _LAS_PERM = 17;
	public static final int _LAS_SPECTRAL_GR = 20;
	public static final int _LAS_SPECTRAL_RATIO = 21;
	public static final int _LAS_RHOMAA_UMAA = 22;
	public static final int _LAS_RHOMAA_NPHI = 23;
	public static final int _LAS_LINEAR = 25;
	public static final int _LAS_LOG = 26;
	public static final int _LAS_SET_GR_COUNTS = 27;
	public static final int _LAS_SET_NEUT_COUNTS = 28;
	public static final int _SS_SEISMIC = 37;
	public static final int _SS_ACOUSTIC_Z = 38;
	public static final int _SS_ACOUSTIC_COLOR = 39;
	public static final int _SS_REFLECTION_COEFF = 40;
	public static final int _SS = 41;
	public static final int _SS_RICKER = 42;
	public static final int _CLRLITH_RU = 29;
	public static final int _CLRLITH_RN = 30;
	public static final int _ROCK_COLUMN = 32;
	public static final int _ROCK_COLUMN_PD = 33;
	public static final int _THIN_PHI = 35;
	public static final int _POROSITY_IMAGER = 11;
	public static final int _POROSITY_IMAGER_N = 12;
	public static final int _CLRLITH_HALL = 19;
	public static final int _CLRLITH_SPGR = 18;
	public static final int _LAS_TEXTURE = 36;
	
	public static final int _RESISTIVITY_IMAGER = 2;
	public static final int _RESISTIVITY_IMAGER_N = 3;
	
	public static final int _STRAT_UNITS_A = 53;
	public static final int TOTAL_TRACKS = 85;
	
	/**
	 * Action codes compared with iAction; only _KGS, _LAS3 and _LASA enable the full set of
	 * LAS-derived tracks.
	 */
	public static final int _LASA = 2;
	public static final int _TOPS = 3;
	public static final int _COREA = 4;
	public static final int _ROCK = 5;
	public static final int _LAS3 = 6;
	public static final int _KGS = 0;

  private int iAction = -1;
	/**
	 * Curve codes chosen by setTrackType, or by the sonic case of setLASButtons; each stays -1
	 * until a matching curve is found.
	 */
	private int iOHM = -1;
	private int iPHI = -1;
	private int iTHIN = -1;
	
	/**
	 * Indexes into iLogType. getType picks the lowest flagged index, so this order is also the
	 * priority order.
	 */
	private static final int _SONIC = 0;
	private static final int _LITHO_DENSITY = 1;
	private static final int _RESISTIVITY = 2;
	private static final int _SPECTRAL_GR = 3;
	private static final int _GAMMA_RAY = 4;
	
	private String sLogType[] = {"S","L","R","U","G"};
  /**
   * Flags set to 1 by setType for each log family that lasData supports.
   */
  private int iLogType[] = {0,0,0,0,0};
	
	private int iType = -1;
	
	public static final int _SINGLE = 0;
	public static final int _DOUBLE = 1;
	/**
	 * Starts as _DOUBLE to match rbD, which jbInit preselects.
	 */
	private int iLAS = _DOUBLE;
	private int iDisplay = _SINGLE;
	/**
	 * Index of the last track button clicked, or -1 before any click.
	 */
	private int iTrack = -1;
	private int iSelect = 0;
	private int iSelected[] = null;
	private int iRows = 0;
	/**
	 * Count of header panels and track buttons made by buildPanel; close uses both as loop bounds.
	 */
	private int ilbl = 0;
	private int irb = 0;
  private int iStart = 0;
  private int iEnd = 0;
  private int iTotal = 0;

	private JRadioButton rbS = new JRadioButton();
	private JRadioButton rbD = new JRadioButton();
	private JPanel panel = null;
	private JPanel pnl[] = null;
	private JLabel lbl[] = null;
	/**
	 * One button per track. None are in a ButtonGroup, so any number can be selected at once.
	 */
	private JRadioButton rb[] = null;

  /**
   * Exceptions from jbInit are printed, not thrown, so a failure leaves the panel only partly
   * built.
   */
  public ssAvailablePanel(Observable n) {
    try {
      notifier = n;
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * buildPanel must run before the border and scroll-pane steps, because it creates the panel they
   * use.
   */
  private void jbInit() throws Exception {
    JPanel panel1 = new JPanel();
    JScrollPane jspPanel = new JScrollPane();
    ButtonGroup bg = new ButtonGroup();
    TitledBorder titledBorder3 =
          new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
          new Color(165, 163, 151)), "Default Track Order");
    titledBorder3.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    TitledBorder titledBorder4 = 
        new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Type of LAS Track to Display");
    titledBorder4.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    
    try {
      this.setLayout(new BorderLayout());
      buildPanel();
      panel.setBorder(titledBorder3);
      panel1.setLayout(new GridLayout());
      panel1.setBorder(titledBorder4);
      rbS.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      rbS.setText("Single");
      rbS.addActionListener(this);
      rbD.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      rbD.setSelected(true);
      rbD.setText("Expanded");
      rbD.addActionListener(this);
      this.add(panel1, BorderLayout.NORTH);
      panel1.add(rbS, null);
      panel1.add(rbD, null);
      bg.add(rbS);
      bg.add(rbD);
      this.add(jspPanel, BorderLayout.CENTER);
      jspPanel.getViewport().add(panel, null);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
	
  public JPanel buildPanel() throws Exception {
    String sType = "";
		// Fixed row count for the first layout; setByAction later resizes the grid to the buttons
		// that are enabled.
		iRows = 93;
		panel = new JPanel();
		panel.setLayout(new GridLayout(iRows,1));
		panel.setSize(100,iRows*20);
    pnl = new JPanel[8];
    lbl = new JLabel[8];
    rb = new JRadioButton[TOTAL_TRACKS];

		for(int i=0;i<TOTAL_TRACKS;i++) {
			// A header is started whenever a row's source differs from the one before it. TRACK
			// rows are therefore expected to be grouped by source, and a source in two separate
			// runs gets two headers.
			if(!sType.equals(iqstratTracksStruct.TRACK[i][_SOURCE])) {
				sType = iqstratTracksStruct.TRACK[i][_SOURCE];
      	pnl[ilbl] = new JPanel();
      	pnl[ilbl].setBorder(BorderFactory.createEtchedBorder());
      	lbl[ilbl] = new JLabel();
      	lbl[ilbl].setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
				
				// If several SOURCE rows match, the last one sets the label and colour; if none
				// match, the header stays blank with its default background.
				for(int j=0;j<8;j++) {
      		if(sType.equals(iqstratTracksStruct.SOURCE[j][_SRC_ID])) {
      			lbl[ilbl].setText(iqstratTracksStruct.SOURCE[j][_SRC_COLUMN]);
      			pnl[ilbl].setBackground(new Color(iqstratTracksStruct.COLORS[j][0],
      			    iqstratTracksStruct.COLORS[j][1],iqstratTracksStruct.COLORS[j][2]));
      		}
      	}
				
				panel.add(pnl[ilbl],null);
      	pnl[ilbl].add(lbl[ilbl],null);
      	ilbl++;
			}

   		// irb advances once per TRACK row, which keeps rb[i] paired with TRACK[i].
   		rb[irb] = new JRadioButton();
    	rb[irb].setSelected(false);
    	// Every track starts disabled until setByAction enables the tracks the data supports.
    	rb[irb].setEnabled(false);
    	rb[irb].setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
    	rb[irb].setText(iqstratTracksStruct.TRACK[i][_DESCRIPTION]);
    	rb[irb].addActionListener(this);
			panel.add(rb[irb],null);
    	irb++;
		}
		return panel;
	}

  /**
   * Clears every button, then selects each listed index. A null array only clears, and negative
   * entries are skipped.
   */
  public void setSelected(int iSelected[]) {
  	int i=0;
  	this.iSelected = iSelected;
		for(i=0;i<TOTAL_TRACKS;i++) rb[i].setSelected(false);
  	if(iSelected != null) {
  		for(i=0;i<iSelected.length;i++) {
          if(iSelected[i]>-1) rb[iSelected[i]].setSelected(true);
      }
    }
  }
	/**
	 * Resets and rebuilds the panel for a new log. Call order matters: iType must be set before
	 * setLASButtons reads it. setTrackType runs first, so the sonic case can override iPHI and
	 * iTHIN.
	 */
	public void setByAction(int iAction,lasFileDataStruct lasData,stratListStruct sls) {
		int i=0;
    this.iAction = iAction;
    iTotal = 0;
		// the buttons of an earlier log are cleared first
		for(i=0;i<TOTAL_TRACKS;i++) rb[i].setEnabled(false);
		setSelected(null);
		
		setType(lasData);
		iType = getType();

		setTrackType(lasData);
		setLASButtons(lasData);
		
		// strat units and seismic tracks are always enabled
		rb[_STRAT_UNITS_A].setEnabled(true);
		rb[_STRAT_UNITS_A].setSelected(true);
		rb[_SS_SEISMIC].setEnabled(true);
		rb[_SS_ACOUSTIC_Z].setEnabled(true);
		rb[_SS_ACOUSTIC_COLOR].setEnabled(true);
		rb[_SS_ACOUSTIC_COLOR].setSelected(true);
		rb[_SS_REFLECTION_COEFF].setEnabled(true);
		rb[_SS].setEnabled(true);
		rb[_SS].setSelected(true);
		rb[_SS_RICKER].setEnabled(true);
		rb[_SS_RICKER].setSelected(true);

		// count up rows
    for(i=0;i<TOTAL_TRACKS;i++) {
    	// With null lasData only the seven strat and seismic buttons are enabled, so iTotal is 7
    	// before the extra rows.
    	if(rb[i].isEnabled()) iTotal++;

    }
 		// add 3 extra rows
    iTotal+=3;
    // Disabled buttons stay in rb but are not added back, so the grid shows only enabled tracks.
    panel.removeAll();

    // use at least 13 rows
    if(iTotal < 13) panel.setLayout(new GridLayout(13,1));
  	else panel.setLayout(new GridLayout(iTotal,1));
		panel.setSize(100,iTotal*20);

    for (i = 0; i < TOTAL_TRACKS; i++) {
	    // Only the first source header is added back, and only when lasData is present; the other
	    // group headers are not re-added.
	    if(i==0 && lasData!=null) {
      	pnl[0].setBackground(new Color(iqstratTracksStruct.COLORS[0][0],
      	    iqstratTracksStruct.COLORS[0][1],iqstratTracksStruct.COLORS[0][2]));
      	lbl[0].setText(iqstratTracksStruct.SOURCE[0][_SRC_COLUMN]);
				panel.add(pnl[0],null);
      	pnl[0].add(lbl[0],null);
	    }
			if(rb[i].isEnabled()) panel.add(rb[i],null);
		}
		// Each button gets its source colour so groups stay recognisable without their headers.
		setButtonColors();

		panel.updateUI();
		updateUI();
  }
	/**
	 * The first block runs for any action and enables only the gamma ray and reference tracks. The
	 * second block enables the rest, and selects defaults, only for the LAS actions when a log
	 * family was found.
	 */
	public void setLASButtons(lasFileDataStruct lasData) {
		if(lasData != null) {
			if(lasData.iGR>-1) {
    		rb[_LITHOLOGY_GR].setEnabled(true);
				if(iAction==_KGS || iAction==_LAS3 || iAction==_LASA)	rb[_LITHOLOGY_GR].setSelected(true);
			}
			if(lasData.iGR>-1 || lasData.iCGR>-1 || lasData.iSP>-1 || lasData.iCAL>-1) {
    		rb[_LAS_REFERENCE].setEnabled(true);
				rb[_LAS_REFERENCE].setSelected(true);
			}
		}		
		if(lasData != null && iType>-1 && 
		  (iAction==_KGS || iAction==_LAS3 || iAction==_LASA)) {
			if(lasData.iGR>-1) {
    		rb[_LITHOLOGY_GR].setEnabled(true);
				rb[_LITHOLOGY_GR].setSelected(true);
			}
			if(lasData.iGR>-1 || lasData.iCGR>-1 || lasData.iSP>-1 || lasData.iCAL>-1) {
    		rb[_LAS_REFERENCE].setEnabled(true);
				rb[_LAS_REFERENCE].setSelected(true);
			}
			if(lasData.iNPHI>-1 || lasData.iRHOB>-1 || lasData.iDPHI>-1 || lasData.iPE>-1) {
      	rb[_LAS_LITHO_DENSITY_3].setEnabled(true);
      	rb[_LAS_LITHO_DENSITY].setEnabled(true);
			}
			// Both tracks need NPHI plus RHOB or DPHI; a PE curve chooses _CLRLITH_RU, and without
			// one _CLRLITH_RN is used.
			if(lasData.iNPHI>-1 && (lasData.iRHOB>-1 || lasData.iDPHI>-1)) {
				if(lasData.iPE>-1) rb[_CLRLITH_RU].setEnabled(true);
				else rb[_CLRLITH_RN].setEnabled(true);
			}
			if(lasData.iDT>-1 || lasData.iSPHI>-1) {
				rb[_LAS_SONIC].setEnabled(true);
				rb[_LAS_SONIC].setSelected(true);
			}
			if(lasData.iTEMP>-1 || lasData.iTEMPDIFF>-1) rb[_LAS_TEMP].setEnabled(true);
			if(lasData.iPERM>-1) rb[_LAS_PERM].setEnabled(true);
			if(lasData.iNPHI>-1 || lasData.iDPHI>-1 || lasData.iSPHI>-1) {
				rb[_THIN_PHI].setEnabled(true);
	
     	 		rb[_POROSITY_IMAGER].setEnabled(true);
     	 		rb[_POROSITY_IMAGER_N].setEnabled(true);
			}
			if(lasData.iRES>-1 || lasData.iRMED>-1 || lasData.iRDEP>-1 || lasData.iRSHAL>-1)
				rb[_LAS_RESISTIVITY].setEnabled(true);
			if(lasData.iILD>-1 || lasData.iILM>-1 || lasData.iSFLU>-1 || lasData.iLL8>-1)
				rb[_LAS_INDUCTION].setEnabled(true);
			if(lasData.iLL>-1 || lasData.iMLL>-1 || lasData.iLL8>-1) 
				rb[_LAS_LATERLOG].setEnabled(true);
			if(lasData.iLN>-1 || lasData.iSN>-1) 
				rb[_LAS_NORMAL].setEnabled(true);
			if(lasData.iMNOR>-1 || lasData.iMSFL>-1 || lasData.iMINV>-1)
				rb[_LAS_MICRO_RESISTIVITY].setEnabled(true);
			if(lasData.iAHT10>-1 || lasData.iAHT20>-1 || lasData.iAHT30>-1 
			   || lasData.iAHT60>-1 || lasData.iAHT90>-1)
				rb[_LAS_AHT].setEnabled(true);
			if(	lasData.iRES>-1 || lasData.iRMED>-1 || lasData.iRDEP>-1 || lasData.iRSHAL>-1 ||
					lasData.iILD>-1 || lasData.iILM>-1 || lasData.iSFLU>-1 || lasData.iLL>-1 || 
					lasData.iMLL>-1 || lasData.iLL8>-1 || lasData.iLN>-1 || lasData.iSN>-1 ||
					lasData.iMNOR>-1 || lasData.iMSFL>-1 || lasData.iMINV>-1 ||
					lasData.iAHT10>-1 || lasData.iAHT20>-1 || lasData.iAHT30>-1 
					|| lasData.iAHT60>-1 || lasData.iAHT90>-1){ 

				rb[_RESISTIVITY_IMAGER].setEnabled(true);
				rb[_RESISTIVITY_IMAGER_N].setEnabled(true);
			}
			if(lasData.iGRN>-1) rb[_LAS_SET_GR_COUNTS].setEnabled(true);
			if(lasData.iNEUT>-1) rb[_LAS_SET_NEUT_COUNTS].setEnabled(true);
			if(lasData.iTh>-1 || lasData.iU>-1 || lasData.iK>-1) {
				rb[_LAS_SPECTRAL_GR].setEnabled(true);
			}
			if(lasData.iTh>-1 && lasData.iU>-1 && lasData.iK>-1) {
				rb[_LAS_SPECTRAL_RATIO].setEnabled(true);
				rb[_CLRLITH_SPGR].setEnabled(true);
				rb[_CLRLITH_HALL].setEnabled(true);
			}
			if(lasData.iUmaa>-1 && lasData.iRhomaa>-1) {
				rb[_LAS_RHOMAA_UMAA].setEnabled(true);
			}
			if(lasData.iNPHI>-1 && lasData.iRhomaa>-1) {
				rb[_LAS_RHOMAA_NPHI].setEnabled(true);
			}
			if(lasData.iLIN_1>-1 || lasData.iLIN_2>-1 || lasData.iLIN_3>-1 || lasData.iLIN_4>-1) {
				rb[_LAS_LINEAR].setEnabled(true);
			}
			if(lasData.iLOG_1>-1 || lasData.iLOG_2>-1 || lasData.iLOG_3>-1 || lasData.iLOG_4>-1) {
				rb[_LAS_LOG].setEnabled(true);
			}
			// Selects defaults for the leading family. A gamma-ray-only log has iType 4, which has
			// no case, so nothing more is selected.
			switch(iType) {
				case _SONIC:
    			rb[_LAS_SONIC].setSelected(true);
					// Overrides setTrackType's choice. For example, a log with DT, GR, RHOB and
					// NPHI gets flags {1,1,0,0,1}, so iType is 0 and iPHI becomes 9.
					iPHI = 9;
					iTHIN = 2;
					rb[_THIN_PHI].setSelected(true);
     	 			rb[_POROSITY_IMAGER_N].setSelected(true);
					if(iLogType[_LITHO_DENSITY]==1) {
						if(lasData.iPE>-1) rb[_CLRLITH_RU].setSelected(true);
						else rb[_CLRLITH_RN].setSelected(true);
					}
				break;
				case _LITHO_DENSITY:
    			rb[_LAS_LITHO_DENSITY].setSelected(true);
					if(lasData.iPE>-1) rb[_CLRLITH_RU].setSelected(true);
					else rb[_CLRLITH_RN].setSelected(true);
					rb[_THIN_PHI].setSelected(true);
     	 		rb[_POROSITY_IMAGER].setSelected(true);
     	 		rb[_POROSITY_IMAGER_N].setSelected(true);
				break;
				case _RESISTIVITY:
					// Picks one resistivity track in the order induction, micro, plain
					// resistivity, AHT, laterlog, normal. A log with only LL8 therefore selects
					// induction.
					if(lasData.iILD>-1 || lasData.iILM>-1 || lasData.iSFLU>-1 || lasData.iLL8>-1)
    				rb[_LAS_INDUCTION].setSelected(true);
					else {
						if(lasData.iMNOR>-1 || lasData.iMSFL>-1 || lasData.iMINV>-1) 
    					rb[_LAS_MICRO_RESISTIVITY].setSelected(true);
						else {
							if(lasData.iRES>-1 || lasData.iRMED>-1 || lasData.iRDEP>-1 || lasData.iRSHAL>-1)
    						rb[_LAS_RESISTIVITY].setSelected(true);
							else {
								if(lasData.iAHT10>-1 || lasData.iAHT20>-1 || lasData.iAHT30>-1 
							  || lasData.iAHT60>-1 || lasData.iAHT90>-1)
    					  	rb[_LAS_AHT].setSelected(true);
							  else {
									if(lasData.iLL>-1 || lasData.iMLL>-1 || lasData.iLL8>-1) 
								  	rb[_LAS_LATERLOG].setSelected(true);
								else {
									if(lasData.iLN>-1 || lasData.iSN>-1) 
								  		rb[_LAS_NORMAL].setSelected(true);
								}
							}
						}
					}
				}
					// The resistivity imager tracks are selected whichever resistivity track was
					// chosen above.
					rb[_RESISTIVITY_IMAGER].setSelected(true);
					rb[_RESISTIVITY_IMAGER_N].setSelected(true);
				break;
				// This case needs Th, U and K, the same condition that enabled all four tracks.
				case _SPECTRAL_GR:
					rb[_LAS_SPECTRAL_GR].setSelected(true);
					rb[_LAS_SPECTRAL_RATIO].setSelected(true);
					rb[_CLRLITH_SPGR].setSelected(true);
					rb[_CLRLITH_HALL].setSelected(true);
				break;
			}
		}
  }
  public void setNotify() {		
  	if(notifier != null) notifier.notifyObservers(new String("Available Track Panel Changed"));
	}
  /**
   * Colours each button by its source, including buttons not currently shown.
   */
  private void setButtonColors() {
		int i=0;
		int j=0;
		int color=-1;
		
  	for(i=0;i<TOTAL_TRACKS;i++) {
    	for(j=0;j<8;j++) {
      	// If several SOURCE rows match, the last one wins; color keeps its previous value when
      	// none match.
      	if(iqstratTracksStruct.TRACK[i][_SOURCE].equals(iqstratTracksStruct.SOURCE[j][_SRC_ID])) color = j;
    	}
    	rb[i].setForeground(Color.black);
    	rb[i].setBackground(new Color(iqstratTracksStruct.COLORS[color][0],
    	    iqstratTracksStruct.COLORS[color][1],iqstratTracksStruct.COLORS[color][2]));
    	rb[i].setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
    }
  }
	
	/**
	 * Recomputes every family flag from scratch, so flags from an earlier log never carry over.
	 */
	private void setType(lasFileDataStruct lasData) {
		iLogType = new int[] {0,0,0,0,0};
		if(lasData != null) {
			// Litho-density needs all three: GR, either RHOB or DPHI, and NPHI.
			if(	 lasData.iGR!=-1 && (lasData.iRHOB!=-1 || lasData.iDPHI!=-1) && lasData.iNPHI!=-1) {
				iLogType[_LITHO_DENSITY] = 1;
			}
			if(lasData.iDT!=-1 || lasData.iSPHI!=-1) {
				iLogType[_SONIC] = 1;
			}
			if(lasData.iTh!=-1 && lasData.iU!=-1 && lasData.iK!=-1) {
				iLogType[_SPECTRAL_GR] = 1;
			}
			if(lasData.iGR!=-1) {
				iLogType[_GAMMA_RAY] = 1;
			}
			// Both branches set the same flag, so any curve from either list marks the log as
			// resistivity.
			if(lasData.iILD!=-1 || lasData.iILM!=-1 || lasData.iSFLU!=-1 || lasData.iMNOR!=-1 ||
				 lasData.iMSFL!=-1 || lasData.iMINV!=-1 ||
				 lasData.iAHT10!=-1 || lasData.iAHT20!=-1 || lasData.iAHT30!=-1 
			   || lasData.iAHT60!=-1 || lasData.iAHT90!=-1 || lasData.iLL!=-1 || 
				 lasData.iMLL!=-1 || lasData.iLL8!=-1) {
				iLogType[_RESISTIVITY] = 1;
				}
			else {
				if(	lasData.iRES!=-1 || lasData.iRMED!=-1 || lasData.iRDEP!=-1 || 
					  lasData.iRSHAL!=-1 || lasData.iLN!=-1 || lasData.iSN!=-1) {
					iLogType[_RESISTIVITY] = 1;
				}					
			}
		}
	}
	/**
	 * Takes the first curve in each list that checkData() accepts; the numbers are lasFileDataStruct
	 * curve codes, not track numbers. If none is accepted, iOHM, iPHI and iTHIN keep their earlier
	 * values.
	 */
	private void setTrackType(lasFileDataStruct lasData) {
		if(lasData != null) {
			if(lasData.checkData(18)) iOHM = 18;
			else if (lasData.checkData(26)) iOHM = 26;
			else if(lasData.checkData(15)) iOHM = 15;
			else if(lasData.checkData(33)) iOHM = 33;
			else if(lasData.checkData(21)) iOHM = 21;
			else if(lasData.checkData(24)) iOHM = 24;
			
			
			if(lasData.checkData(9)) {
				iPHI = 9;
				iTHIN = 2;
			}
			else if(lasData.checkData(8)) {
				iPHI = 8;
				iTHIN = 0;
			}
			else if (lasData.checkData(7)) {
				iPHI = 7;
				iTHIN = 3;
			}
		}
  }

  /**
   * Updated only by clicks on track buttons, not by setSelected or setByAction.
   */
  public int getTrack() {
  	return iTrack;
  }
	/**
	 * Counts the selected buttons, then fills an array of that size with their indexes in
	 * ascending order. Returns an empty array when none are selected.
	 */
	public int[] getSelected() {
		int i=0;
		int x=0;
		for(i=0;i<TOTAL_TRACKS;i++) if(rb[i].isSelected())x++;

    iSelected = new int[x];
		iSelect = 0;
		for(i=0;i<TOTAL_TRACKS;i++) {
			if(rb[i].isSelected()) {
				iSelected[iSelect] = i;
				iSelect++;
			}
    }
		return iSelected;
	}
	/**
	 * Returns the first flagged family in _SONIC to _GAMMA_RAY order, or -1 if setType flagged
	 * none.
	 */
	private int getType() {
		int i=0;
		boolean bDone = false;
		int iType = -1;
		for(i=0;i<5;i++) {
			if(bDone==false && iLogType[i]==1) {
				bDone = true;
				iType = i;
			}
		}
		return iType;
	}
  public int getOHMCurve() {
  	return iOHM;
  }
	public int getPHICurve() {
		return iPHI;
	}
	public int getThinCurve() {
		return iTHIN;
	}
	/**
	 * Returns _SINGLE or _DOUBLE, as set by the last click on rbS or rbD.
	 */
	public int getLASTrackSize() {
  	return iLAS;
  }
  /**
   * Drops the widget references. After this, methods that touch rb or panel, such as setByAction
   * or getSelected, can no longer be used.
   */
  public void close() {
		int i=0;
  	iSelected = null;
		panel = null;
  	rbS = null;
  	rbD = null;

    for(i=0;i<ilbl;i++) {
      pnl[i] = null;
      lbl[i] = null;
    }
    for(i=0;i<irb;i++) rb[i] = null;
  }
	/**
	 * Observers tell the two cases apart by the message text: size buttons set iLAS, while track
	 * buttons record their index in iTrack.
	 */
	public void actionPerformed(ActionEvent event) {
		if(event.getSource()==rbS) {
  		iLAS = _SINGLE;
			notifier.notifyObservers(new String("Get LAS Track Size"));
  	}
  	if(event.getSource()==rbD) {
  		iLAS = _DOUBLE;
			notifier.notifyObservers(new String("Get LAS Track Size"));
		}
    for(int i = 0; i < TOTAL_TRACKS; i++){
      if(event.getSource() == rb[i]) {
  	  	iTrack = i;
				notifier.notifyObservers(new String("Available Track Panel Changed"));
			}
    }
	}
}
