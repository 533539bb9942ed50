/*
 * Holds one signalised intersection's configuration (lamps, detectors, phases, stages, cycles and
 * day plans) and its live operating state, and computes cycle measures from that state. The
 * configuration lists are filled from an XML DOM, either from child elements or from attributes,
 * and are written back to the shared ATCS.doc in the same two forms. Each level is read with the
 * lists of the level below it, so lamps and detectors come before phases, phases before stages,
 * stages before cycles and cycles before day plans. Callers set the public state fields and then
 * call isEndOfCycle, which computes the allocated green sum, cycle times, DOS figures and the
 * saturation flag at cycle boundaries. getStatus compares the last controller time with the local
 * clock and pings the controller to set a status code and up or down times. The add, modify and
 * delete methods edit the lists by number or by name, and every delete except deleteDayPlan also
 * removes the item from the objects that link to it.
 */
package cdac.cig.atcs.core.intersection;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.corridor.CStage;
import cdac.cig.atcs.core.intersection.cycles.Cycle;
import cdac.cig.atcs.core.intersection.cycles.DOSLimits;
import cdac.cig.atcs.core.intersection.detectors.Detector;
import cdac.cig.atcs.core.intersection.lamps.Lamp;
import cdac.cig.atcs.core.intersection.phases.Phase;
import cdac.cig.atcs.core.intersection.plan.DayPlan;
import cdac.cig.atcs.core.intersection.stages.Stage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Intersection Object which contains Phases,Stages Cycle and DayPlan Objects
 * 
 */
public class Intersection implements Serializable {

	// Intersection Parameters

	public String sIP;

	/**
	 * Used in the ping failure messages printed by CheckNetwork.
	 */
	public String sIntersectionName;

	public String sTypeofIntersection;

	public int nPort; // Intersection's port No

	public int nMaximumCycleTime; // The Maximum Possible Cycle Time for the
									// Intersection in single cycle

	public int nMinimumCycleTime; // The Minimum Possible Cycle Time for the
									// Intersection in single cycle

	public int nTotalNoStages;
	
	/**
	 * Lists of Lamp, Detector, Phase, Stage, Cycle and DayPlan objects in the order they were read
	 * or added. Lookups search them linearly and return the first match by number or by name.
	 */
	private ArrayList olPhases, olStages, olLamps, olDetectors, olCycles,
			olDayPlans;

	/**
	 * vSplitOrder is cleared by isEndOfCycle each time a cycle ends. Within this class, vPowerOn,
	 * vPowerOff and test are only created, in the constructor.
	 */
	public Vector vPowerOn, vPowerOff, vSplitOrder,test;

	// operational Parameters
	public String sIntersectionErrorType;

	/**
	 * Live counters set from outside. nCurrentCycleNo selects the Cycle used by every computation,
	 * with 0 meaning no cycle. nCurrentStageSequence is the position within that cycle's stage
	 * sequence; isEndOfCycle compares it with both the sequence count and
	 * nStageSequenceAfterPStage.
	 */
	public int nCurrentStageNo, nPreviousStageNo, nCurrentStageSequence,
			nPreviousStageSequence, nModeOfOperation, nCurrentCycleNo,
			nPreviousCycleNo, nPreviousTimePlanNo, nStageSequenceAfterPStage,
			nCurrenTimePlanNo; // First Stage Sequence Number just after the
								// Offset Stage

	public Date tSystemTime;

	/**
	 * dCycleDOS is the mean stage DOS of the current cycle, and dUtilCycleDOS is the utilized
	 * green as a percentage of nSumOfAllocatedGreen. ComputeICSParameters sets both;
	 * dDegreeOfSaturation is not set in this class.
	 */
	public double dDegreeOfSaturation, dCycleDOS, dUtilCycleDOS = 0;

	/**
	 * bStatus codes set here: 0 controller unreachable, 1 controller time within the window, 2
	 * reachable but time stale, 3 stale while fgUpdated is set, 4 set by the isolated and
	 * backed-off checks. bControllerStatus is only stored, through setStatus.
	 */
	public byte bStatus, bControllerStatus;

	/**
	 * Set by isIntersectionSaturated from dCycleDOS.
	 */
	public boolean fgSaturated;

	/**
	 * True after IsIntersectionBackedOff finds a stage whose DOS sat at the OS limit in two
	 * consecutive cycles.
	 */
	public boolean fgQinAnyArm;

	public int ModeOfControl;

	/**
	 * Cycle time built from utilized greens with the 90 percent cap, stored by
	 * ComputeICSParameters.
	 */
	public int nIntersectionCycleTime;

	/**
	 * Sum of the stages' boosted stage times for the current cycle, each truncated to int, stored
	 * by ComputeICSParameters.
	 */
	public int nBoostedCycleTime;

	/**
	 * Sum of allocated green over the current cycle's stages. isEndOfCycle stores it when the last
	 * stage sequence is reached, and ComputeICSParameters uses it as the divisor of dUtilCycleDOS.
	 */
	public int nSumOfAllocatedGreen;

	/**
	 * Limits for the backed-off check. SetATCSDosLimits must be called before
	 * IsIntersectionBackedOff reaches a stage; otherwise that check dereferences null.
	 */
	private DOSLimits oATCSDOSLimits;

	/**
	 * Count of completed cycles. isEndOfCycle increments it each time nStageSequenceAfterPStage is
	 * the current sequence.
	 */
	public int nCycleSequence;

	/**
	 * fgUpdated makes getStatus report 3 instead of 2 for a stale but reachable controller, and is
	 * cleared after five such calls. fgSpecialModes stops getStatus from recomputing bStatus.
	 * fgEndofFirstCycle is set at each cycle end.
	 */
	public boolean fgUpdated, fgEndofFirstCycle, fgSpecialModes;

	/**
	 * Up and down flags kept by getStatus. fgUp starts true; the pair flips to down on status 0 or
	 * 2 and back to up on status 1.
	 */
	public boolean fgUp, fgDown;

	/**
	 * Controller times at which the intersection last went down or came back up. Both start at
	 * midnight today and are later assigned the tSystemTime reference itself.
	 */
	public Date UpTime, DownTime;

	/**
	 * Text of the last down reason, NETWORK ERROR or CONTROLLER DOWN. It is left unchanged when
	 * the intersection comes back up.
	 */
	public String Status;

	/**
	 * Constructor function
	 */
	public Intersection() throws Exception {
		// The time fields start at midnight of the current day, keeping today's date with a zeroed
		// clock until a controller time is assigned.
		try {
			olPhases = new ArrayList();
			olStages = new ArrayList();
			olLamps = new ArrayList();
			olDetectors = new ArrayList();
			olCycles = new ArrayList();
			olDayPlans = new ArrayList();
			tSystemTime = new Date();
			tSystemTime.setHours(0);
			tSystemTime.setMinutes(0);
			tSystemTime.setSeconds(0);
			bStatus = 0;
			fgUpdated = false;
			fgEndofFirstCycle = false;
			fgSpecialModes = false;
			vSplitOrder = new Vector();
			vPowerOn = new Vector();
			vPowerOff = new Vector();
			this.test = new Vector();
			this.nCycleSequence = 0;
			this.fgUp = true;
			this.fgDown = false;
			this.UpTime = new Date();
			this.UpTime.setHours(0);
			this.UpTime.setMinutes(0);
			this.UpTime.setSeconds(0);
			this.DownTime = new Date();
			this.DownTime.setHours(0);
			this.DownTime.setMinutes(0);
			this.DownTime.setSeconds(0);
			this.Status = "";
			this.testint = 0;
		} catch (Exception e) {
			throw e;
		}
	}

	public void SetATCSDosLimits(DOSLimits oDOSLimits) throws Exception {
		try {
			// Stores the limits that IsIntersectionBackedOff compares stage DOS values against.
			oATCSDOSLimits = oDOSLimits;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 
	 * @param IntersectionNodesList
	 * @param nInterCount
	 * @throws Exception
	 */
	public void readIntersectionProperty(NodeList IntersectionNodesList,
			int nInterCount) throws Exception {
		// Reads configuration from the child elements of the nInterCount-th node. Simple tags take
		// the text of their child nodes, and each *INFO tag is parsed into component objects.
		int j, k;
		Node IntersectionNode, innerChildNode;
		NodeList childNodeList, IntersectionChildList = null;
		Element IntersectionChildNode;
		try {
			IntersectionNode = IntersectionNodesList.item(nInterCount);
			IntersectionChildList = IntersectionNode.getChildNodes();

			// Every child of the intersection node is cast to Element. The node must therefore
			// have no text or comment children, such as whitespace between tags, or a
			// ClassCastException is thrown.
			for (j = 0; j < IntersectionChildList.getLength(); j++) {
				IntersectionChildNode = (Element) IntersectionChildList.item(j);
				childNodeList = IntersectionChildNode.getChildNodes();
				// For simple tags, each child node overwrites the field, so the last child's value
				// wins. For the *INFO tags, the whole group is parsed on the first pass and the
				// loop is then left by break.
				for (k = 0; k < childNodeList.getLength(); k++) {

					innerChildNode = childNodeList.item(k);

					if (IntersectionChildNode.getTagName().compareTo(
							"INTERSECTIONNAME") == 0) {
						this.sIntersectionName = innerChildNode.getNodeValue();
					}
					if (IntersectionChildNode.getTagName().compareTo("IP") == 0) {
						this.sIP = innerChildNode.getNodeValue();
					}
					if (IntersectionChildNode.getTagName().compareTo("PORT") == 0) {
						// Non-numeric text makes parseInt throw NumberFormatException. The
						// exception propagates, and fields read before it stay set.
						this.nPort = Integer.parseInt(innerChildNode
								.getNodeValue());
					}
					if (IntersectionChildNode.getTagName().compareTo(
							"MAXIMUMCYCLETIME") == 0) {
						this.nMaximumCycleTime = Integer
								.parseInt(innerChildNode.getNodeValue());
					}
					if (IntersectionChildNode.getTagName().compareTo(
							"MINIMUMCYCLETIME") == 0) {
						this.nMinimumCycleTime = Integer
								.parseInt(innerChildNode.getNodeValue());
					}
					if (IntersectionChildNode.getTagName().compareTo(
							"TOTALNOOFSTAGES") == 0) {
						this.nTotalNoStages = Integer
								.parseInt(innerChildNode.getNodeValue());
					}
					if (IntersectionChildNode.getTagName().compareTo(
							"TYPEOFINTERSECTION") == 0) {
						this.sTypeofIntersection = innerChildNode
								.getNodeValue();
					}
					try {

						if (IntersectionChildNode.getTagName().compareTo(
								"LAMPINFO") == 0) {
							NodeList LampInfoNodesList = IntersectionChildNode
									.getChildNodes();
							Lamp oLamp;
							int nlampCount;

							// Each child of LAMPINFO becomes a Lamp, which reads its own fields
							// from the list and index it is given.
							for (nlampCount = 0; nlampCount < LampInfoNodesList
									.getLength(); nlampCount++) {
								oLamp = new Lamp();
								oLamp
										.readLampProperty(LampInfoNodesList,
												nlampCount);
								olLamps.add(oLamp);

							}
							// Leaves the k loop so the group is parsed once, not once for every
							// child it has.
							break;
						}
					} catch (Exception e) {
						throw e;
					}
					try {
						if (IntersectionChildNode.getTagName().compareTo(
								"DETECTORINFO") == 0) {
							NodeList DetectorInfoNodesList = IntersectionChildNode
									.getChildNodes();
							Detector oDetector;
							int nDetectorCount;

							for (nDetectorCount = 0; nDetectorCount < DetectorInfoNodesList
									.getLength(); nDetectorCount++) {
								oDetector = new Detector();
								oDetector.readDetectorProperty(
										DetectorInfoNodesList, nDetectorCount);
								olDetectors.add(oDetector);

							}
							break;
						}
					} catch (Exception e) {
						throw e;
					}

					try {
						if (IntersectionChildNode.getTagName().compareTo(
								"PHASEINFO") == 0) {
							NodeList PhaseInfoNodesList = IntersectionChildNode
									.getChildNodes();
							Phase oPhase;
							int nPhaseCount;

							for (nPhaseCount = 0; nPhaseCount < PhaseInfoNodesList
									.getLength(); nPhaseCount++) {
								oPhase = new Phase();
								// Phases receive the lamp and detector lists as filled so far, so
								// only LAMPINFO and DETECTORINFO elements earlier in the document
								// are in them.
								oPhase.readPhaseProperty(PhaseInfoNodesList,
										nPhaseCount, olLamps, olDetectors);
								olPhases.add(oPhase);

							}
							break;
						}
					} catch (Exception e) {
						throw e;
					}

					try {
						if (IntersectionChildNode.getTagName().compareTo(
								"STAGEINFO") == 0) {
							NodeList StageInfoNodesList = IntersectionChildNode
									.getChildNodes();
							Stage oStage;
							int nStageCount;

							for (nStageCount = 0; nStageCount < StageInfoNodesList
									.getLength(); nStageCount++) {
								oStage = new Stage();
								// Stages receive olPhases, so a PHASEINFO element must come before
								// STAGEINFO for its phases to be in that list.
								oStage.readStageProperty(StageInfoNodesList,
										nStageCount, olPhases);
								olStages.add(oStage);

							}
							break;
						}
					} catch (Exception e) {
						throw e;
					}

					try {
						if (IntersectionChildNode.getTagName().compareTo(
								"CYCLEINFO") == 0) {
							NodeList CycleInfoNodeList = IntersectionChildNode
									.getChildNodes();
							Cycle oCycle;
							int ncycleCount;

							for (ncycleCount = 0; ncycleCount < CycleInfoNodeList
									.getLength(); ncycleCount++) {
								oCycle = new Cycle();
								// Cycles receive olStages, which holds only stages from STAGEINFO
								// elements read earlier.
								oCycle.readCycleProperty(CycleInfoNodeList,
										ncycleCount, olStages);
								olCycles.add(oCycle);

							}
							break;
						}
					} catch (Exception e) {
						throw e;
					}
					try {
						if (IntersectionChildNode.getTagName().compareTo(
								"DAYPLANINFO") == 0) {
							NodeList DayPlanInfoNodeList = IntersectionChildNode
									.getChildNodes();
							DayPlan oDayPlan;
							int nDayPlanCount;

							for (nDayPlanCount = 0; nDayPlanCount < DayPlanInfoNodeList
									.getLength(); nDayPlanCount++) {
								oDayPlan = new DayPlan();
								// Day plans receive olCycles, which holds only cycles from
								// CYCLEINFO elements read earlier.
								oDayPlan.readDayPlanProperty(
										DayPlanInfoNodeList, nDayPlanCount,
										olCycles);
								olDayPlans.add(oDayPlan);

							}
							break;
						}
					} catch (Exception e) {
						throw e;
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 
	 * To Read Property Attributes of Intersection
	 * 
	 * @param IntersectionNodesList
	 * @param nInterCount
	 * 
	 */
	public void readIntersectionAttributes(NodeList IntersectionNodesList,
			int nInterCount) throws Exception {
		NamedNodeMap attributes;
		Node IntersectionNode, attribute;
		Integer nPort;
		NodeList IntersectionChildList;
		int i, mt;
		Element IntersectionChildNode;
		try {
			IntersectionNode = IntersectionNodesList.item(nInterCount);
			IntersectionChildList = IntersectionNode.getChildNodes();

			// Scalar settings come from the node's attributes, matched by exact name. Attributes
			// with other names are ignored, and a missing attribute leaves its field unchanged.
			attributes = IntersectionNode.getAttributes();

			for (i = 0; i < attributes.getLength(); i++) {
				attribute = attributes.item(i);
				if (attribute.getNodeName().equals("INTERSECTIONNAME")) {
					this.sIntersectionName = attribute.getNodeValue();
				}
				if (attribute.getNodeName().equals("IP")) {
					this.sIP = attribute.getNodeValue();
				}
				if (attribute.getNodeName().equals("PORT")) {
					this.nPort = Integer.parseInt(attribute.getNodeValue());
					nPort = new Integer(this.nPort);
				}
				if (attribute.getNodeName().equals("MAXIMUMCYCLETIME")) {
					this.nMaximumCycleTime = Integer.parseInt(attribute
							.getNodeValue());
				}
				if (attribute.getNodeName().equals("MINIMUMCYCLETIME")) {
					this.nMinimumCycleTime = Integer.parseInt(attribute
							.getNodeValue());
				}
				if (attribute.getNodeName().equals("TOTALNOOFSTAGES")) {
					this.nTotalNoStages = Integer.parseInt(attribute
							.getNodeValue());
				}
				if (attribute.getNodeName().equals("TYPEOFINTERSECTION")) {
					this.sTypeofIntersection = attribute.getNodeValue();
				}
			}
		} catch (Exception e) {
			throw e;
		}

		// Each child element is checked once against every *INFO tag, with no inner loop, so no
		// break is needed. Each child must still be an Element.
		for (mt = 0; mt < IntersectionChildList.getLength(); mt++) {
			IntersectionChildNode = (Element) IntersectionChildList.item(mt);

			try {
				if (IntersectionChildNode.getTagName().compareTo("LAMPINFO") == 0) {
					NodeList LampInfoNodesList = IntersectionChildNode
							.getChildNodes();
					Lamp oLamp;
					int nlampCount;

					for (nlampCount = 0; nlampCount < LampInfoNodesList
							.getLength(); nlampCount++) {
						oLamp = new Lamp();
						oLamp.readLampAttributes(LampInfoNodesList, nlampCount);
						olLamps.add(oLamp);
					}
				}
			} catch (Exception e) {
				throw e;
			}

			try {
				if (IntersectionChildNode.getTagName().compareTo(
						"DETECTORINFO") == 0) {
					NodeList DetectorInfoNodesList = IntersectionChildNode
							.getChildNodes();
					Detector oDetector;
					int nDetectorCount;

					for (nDetectorCount = 0; nDetectorCount < DetectorInfoNodesList
							.getLength(); nDetectorCount++) {
						oDetector = new Detector();
						oDetector.readDetectorAttributes(DetectorInfoNodesList,
								nDetectorCount);
						olDetectors.add(oDetector);

					}
				}
			} catch (Exception e) {
				throw e;
			}

			try {
				if (IntersectionChildNode.getTagName().compareTo("PHASEINFO") == 0) {
					NodeList PhaseInfoNodesList = IntersectionChildNode
							.getChildNodes();
					Phase oPhase;
					int nPhaseCount;
					for (nPhaseCount = 0; nPhaseCount < PhaseInfoNodesList
							.getLength(); nPhaseCount++) {
						oPhase = new Phase();
						// Same ordering as the element form: phases get the lamps and detectors
						// read from earlier siblings only.
						oPhase.readPhaseAttributes(PhaseInfoNodesList,
								nPhaseCount, olLamps, olDetectors);
						olPhases.add(oPhase);

					}
				}
			} catch (Exception e) {
				throw e;
			}

			try {
				if (IntersectionChildNode.getTagName().compareTo("STAGEINFO") == 0) {
					NodeList StageInfoNodesList = IntersectionChildNode
							.getChildNodes();
					Stage oStage;
					int nStageCount;
					for (nStageCount = 0; nStageCount < StageInfoNodesList
							.getLength(); nStageCount++) {
						oStage = new Stage();
						oStage.readStageAttributes(StageInfoNodesList,
								nStageCount, olPhases);
						olStages.add(oStage);

					}
				}
			} catch (Exception e) {
				throw e;
			}

			try {
				if (IntersectionChildNode.getTagName().compareTo("CYCLEINFO") == 0) {
					NodeList CycleInfoNodeList = IntersectionChildNode
							.getChildNodes();
					Cycle oCycle;
					int ncycleCount;

					for (ncycleCount = 0; ncycleCount < CycleInfoNodeList
							.getLength(); ncycleCount++) {
						oCycle = new Cycle();
						oCycle.readCycleAttributes(CycleInfoNodeList,
								ncycleCount, olStages);
						olCycles.add(oCycle);

					}
				}
			} catch (Exception e) {
				throw e;
			}

			try {
				if (IntersectionChildNode.getTagName().compareTo("DAYPLANINFO") == 0) {
					NodeList DayPlanInfoNodeList = IntersectionChildNode
							.getChildNodes();
					DayPlan oDayPlan;
					int nDayPlanCount;
					for (nDayPlanCount = 0; nDayPlanCount < DayPlanInfoNodeList
							.getLength(); nDayPlanCount++) {
						oDayPlan = new DayPlan();
						oDayPlan.readDayPlanAttributes(DayPlanInfoNodeList,
								nDayPlanCount, olCycles);
						olDayPlans.add(oDayPlan);

					}
				}
			} catch (Exception e) {
				throw e;
			}
		}
	}

	/*
	 * Lamp related Functions
	 */

	/**
	 * Get Total No of Lamps connected to the Intersection
	 * 
	 * @return nNoOfLamps int
	 * @throws Exception
	 */
	public int getTotalLamps() throws Exception {
		int nNoOfLamps = 0;
		try {
			// Counts list entries, so lamps read from XML with a repeated number are each counted.
			nNoOfLamps = olLamps.size();
			return nNoOfLamps;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * IsIntersectionIsolated to change status flag to 4
	 * 
	 * @return void
	 */
	public void IsIntersectionIsolated() throws Exception {
		try {
			// Sets status 4 whenever the current cycle number differs from the previous one.
			// Otherwise bStatus keeps its value, and a 4 persists until getStatus recomputes it.
			if (nCurrentCycleNo != nPreviousCycleNo) {
				// Backoff Condition
				bStatus = 4;
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * IsIntersectionBackedOff to change status flag to 4
	 * 
	 * @return void
	 */
	public void IsIntersectionBackedOff() throws Exception {
		Cycle oCycle;
		Vector vStageSequenceNos;
		CStage oCStage;
		int i;
		try

		{
			// fgQinAnyArm is reset first so it reflects only this check. bStatus is not reset, so
			// an earlier 4 stays.
			fgQinAnyArm = false;
			if (nCurrentCycleNo != 0) {
				// Nothing is checked when there is no current cycle (0) or when the number matches
				// no Cycle.
				oCycle = getCycle(nCurrentCycleNo);
				if (oCycle != null) {
					vStageSequenceNos = oCycle.getCycleStageSequenceNos();
					try {

						// Visits each stage sequence of the cycle. The first matching stage sets
						// both flags, and later matches change nothing.
						for (i = 0; i < vStageSequenceNos.size(); i++) {
							oCStage = oCycle
									.getCStage(((Integer) vStageSequenceNos
											.elementAt(i)).intValue());
							// A sequence number with no CStage is skipped. The comparison below
							// uses exact equality with the limit, so a DOS just under it does not
							// count.
							if (oCStage != null) {
								// A stage whose DOS equals the OS limit in two
								// consecutive cycles is treated as Backed Off.
								if ((oCStage.dStageDOS == oATCSDOSLimits.nOSStageDOSLimit)
										&& (oCStage.dPreviousStageDOS == oATCSDOSLimits.nOSStageDOSLimit))
								{
									fgQinAnyArm = true;
									bStatus = 4;
								}

							}
						}

					} catch (Exception e) {
						System.out.println("1st exception in IsIntersectionBackedOff "+e);
						throw e;
					}

				}
			}

		} catch (Exception e) {
			System.out.println("2nd exception in IsIntersectionBackedOff "+e);
			throw e;
		}

	}

	/**
	 * return the numbers of all Lamps connected to the Intersection
	 * 
	 * @return vLampNos Vector
	 * @throws Exception
	 */
	public Vector getLampNos() throws Exception {
		Vector vLampNos = new Vector();
		Lamp oLamp = null;
		try {
			// The Vector is built fresh on each call, in list order, so callers can change it
			// without touching olLamps.
			for (int iCount = 0; iCount < olLamps.size(); iCount++) {
				oLamp = (Lamp) olLamps.get(iCount);
				Integer IntLampNo = new Integer(oLamp.nLampNo);
				vLampNos.add(IntLampNo);
			}
			return vLampNos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To get the corresponding Lamp Object
	 * 
	 * @param nLampNo
	 *            int
	 * @return oLamp Lamp
	 * @throws Exception
	 */
	public Lamp getLamp(int nLampNo) throws Exception {
		Lamp oLamp = null;
		boolean fgLamp = false;
		try {
			// Linear search in which the first lamp with the number wins. fgLamp stays false when
			// none matches, so null is returned rather than the last lamp examined.
			for (int iCount = 0; iCount < olLamps.size(); iCount++) {
				oLamp = (Lamp) olLamps.get(iCount);
				if (oLamp.nLampNo == nLampNo) {
					fgLamp = true;
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		if (fgLamp) {
			return oLamp;
		} else {
			return null;
		}
	}

	/*
	 * Detector related Functions
	 */

	/**
	 * Get Total No of Detectors connected to the Intersection
	 * 
	 * @return nNoOfDetectors int
	 * @throws Exception
	 */
	public int getTotalDetectors() throws Exception {
		int nNoOfDetectors = 0;
		try {
			// Counts list entries, including detectors read from XML with a repeated id.
			nNoOfDetectors = olDetectors.size();
			return nNoOfDetectors;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * return the ids of all Detectors connected to the Intersection
	 * 
	 * @return vDetectorNos Vector
	 * @throws Exception
	 */
	public Vector getDetectorNos() throws Exception {
		Vector vDetectorNos = new Vector();
		Detector oDetector = null;
		try {
			for (int iCount = 0; iCount < olDetectors.size(); iCount++) {
				oDetector = (Detector) olDetectors.get(iCount);
				Integer IntDetectorNo = new Integer(oDetector.nDetectorId);
				vDetectorNos.add(IntDetectorNo);
			}
			return vDetectorNos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Get Appropriate Detector Object
	 * 
	 * @param nDetectorNo
	 *            int
	 * @return oDetector Detector
	 * @throws Exception
	 */
	public Detector getDetector(int nDetectorNo) throws Exception {
		Detector oDetector = null;
		boolean fgDetector = false;
		try {
			// The first detector with the id wins, and null is returned when none matches.
			for (int iCount = 0; iCount < olDetectors.size(); iCount++) {
				oDetector = (Detector) olDetectors.get(iCount);
				if (oDetector.nDetectorId == nDetectorNo) {
					fgDetector = true;
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		if (fgDetector) {
			return oDetector;
		} else {
			return null;
		}
	}

	/*
	 * Phase related Functions
	 */

	/**
	 * Get Total No of Phases connected to the Intersection
	 * 
	 * @return nNoOfPhases int
	 * @throws Exception
	 */
	public int getTotalPhases() throws Exception {
		int nNoOfPhases = 0;
		try {
			nNoOfPhases = olPhases.size();
			return nNoOfPhases;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * return the numbers of all Phases connected to the Intersection
	 * 
	 * @return vPhaseNos Vector
	 * @throws Exception
	 */
	public Vector getPhaseNos() throws Exception {
		Vector vPhaseNos = new Vector();
		Phase oPhase = null;
		try {
			for (int iCount = 0; iCount < olPhases.size(); iCount++) {
				oPhase = (Phase) olPhases.get(iCount);
				Integer IntPhaseNo = new Integer(oPhase.nPhaseNo);
				vPhaseNos.add(IntPhaseNo);
			}
			return vPhaseNos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Get Appropriate Phase Object
	 * 
	 * @param nPhaseNo
	 *            int
	 * @return oPhase Phase
	 * @throws Exception
	 */
	public Phase getPhase(int nPhaseNo) throws Exception {
		Phase oPhase = null;
		boolean fgPhase = false;
		try {
			// The first phase with the number wins, and null is returned when none matches.
			for (int iCount = 0; iCount < olPhases.size(); iCount++) {
				oPhase = (Phase) olPhases.get(iCount);
				if (oPhase.nPhaseNo == nPhaseNo) {
					fgPhase = true;
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		if (fgPhase) {
			return oPhase;
		} else {
			return null;
		}
	}

	/*
	 * Stage related Functions
	 */

	/**
	 * Get Total No of Stages connected to the Intersection
	 * 
	 * @return nNoOfStages int
	 * @throws Exception
	 */
	public int getTotalStages() throws Exception {
		int nNoOfStages = 0;
		try {
			nNoOfStages = olStages.size();
			return nNoOfStages;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * return the numbers of all Stages connected to the Intersection
	 * 
	 * @return vStageNos Vector
	 */
	public Vector getStageNos() throws Exception {
		Vector vStageNos = new Vector();
		Stage oStage = null;
		try {
			for (int iCount = 0; iCount < olStages.size(); iCount++) {
				oStage = (Stage) olStages.get(iCount);
				Integer IntStageNo = new Integer(oStage.nStageNo);
				vStageNos.add(IntStageNo);
			}
			return vStageNos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Get Appropriate Stage Object
	 * 
	 * @param nStageNo
	 *            int
	 * @return oStage Stage
	 * @throws Exception
	 */
	public Stage getStage(int nStageNo) throws Exception {
		Stage oStage = null;
		boolean fgStage = false;
		try {
			// The first stage with the number wins, and null is returned when none matches.
			for (int iCount = 0; iCount < olStages.size(); iCount++) {
				oStage = (Stage) olStages.get(iCount);
				if (oStage.nStageNo == nStageNo) {
					fgStage = true;
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		if (fgStage) {
			return oStage;
		} else {
			return null;
		}
	}

	/*
	 * Cycle related Functionality
	 */

	/**
	 * Get Total No of Cycles connected to the Intersection
	 * 
	 * @return nNoOfCycles int
	 * @throws Exception
	 */
	public int getTotalCycles() throws Exception {
		int nNoOfCycles = 0;
		try {
			nNoOfCycles = olCycles.size();
			return nNoOfCycles;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * return the numbers of all Cycles connected to the Intersection
	 * 
	 * @return vCycleNos Vector
	 */
	public Vector getCycleNos() throws Exception {
		Vector vCycleNos;
		Cycle oCycle;
		try {
			vCycleNos = new Vector();
			for (int i = 0; i < olCycles.size(); i++) {
				oCycle = (Cycle) olCycles.get(i);
				vCycleNos.add(new Integer(oCycle.nCycleNo));
			}
			return vCycleNos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Get Appropriate Cycle Object
	 * 
	 * @param nCycleNo
	 *            int
	 * @return oCycle Cycle
	 * @throws Exception
	 */
	public Cycle getCycle(int nCycleNo) throws Exception {
		Cycle oCycle = null;
		boolean fgCycle = false;
		try {
			// The first cycle with the number wins, and null is returned when none matches. Every
			// per-cycle computation below starts from this lookup.
			for (int iCount = 0; iCount < olCycles.size(); iCount++) {
				oCycle = (Cycle) olCycles.get(iCount);
				if (oCycle.nCycleNo == nCycleNo) {
					fgCycle = true;
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		if (fgCycle) {
			return oCycle;
		} else {
			return null;
		}
	}

	/*
	 * DayPlan related Functions
	 */

	/**
	 * return the names of all DayPlans connected to the Intersection
	 * 
	 * @return vDayPlanNames Vector
	 */
	public Vector getDayPlanNames() throws Exception {
		// Any exception is swallowed and null is returned instead of a list, so callers must
		// handle null.
		Vector vDayPlanNames;
		DayPlan oDayPlan;
		try {
			vDayPlanNames = new Vector();
			for (int i = 0; i < olDayPlans.size(); i++) {
				oDayPlan = (DayPlan) olDayPlans.get(i);
				vDayPlanNames.add(oDayPlan.sDayPlanName);
			}
			return vDayPlanNames;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Get Appropriate DayPlan Object
	 * 
	 * @param sDayPlanName
	 *            String
	 * @return oDayPlan DayPlan
	 * @throws Exception
	 */
	public DayPlan getDayPlan(String sDayPlanName) throws Exception {
		DayPlan oDayPlan = null;
		boolean fgDayPlan = false;
		try {
			for (int iCount = 0; iCount < olDayPlans.size(); iCount++) {
				oDayPlan = (DayPlan) olDayPlans.get(iCount);
				// A null stored name or a null argument raises NullPointerException. It is caught
				// below, so the method returns null as if nothing matched.
				if (oDayPlan.sDayPlanName.compareTo(sDayPlanName) == 0) {
					fgDayPlan = true;
					break;
				}
			}
		} catch (Exception e) {
			fgDayPlan = false;
		}
		if (fgDayPlan) {
			return oDayPlan;
		} else {
			return null;
		}
	}

	/**
	 * Called as stages advance. It returns true only when the current sequence equals
	 * nStageSequenceAfterPStage, both non-zero, and then recomputes the cycle figures. Reaching
	 * the last sequence separately refreshes nSumOfAllocatedGreen, which the next
	 * ComputeICSParameters divides by.
	 */
	public boolean isEndOfCycle() throws Exception {
		Cycle oCycle;
		try {
			oCycle = null;

			oCycle = getCycle(nCurrentCycleNo);
			if (oCycle != null) {
				Vector vNoofStageSequences = oCycle.getCycleStageSequenceNos();
				// The last sequence is the one equal to the number of sequences, so sequences are
				// taken to run from 1 to n. For example, a 4-stage cycle sums allocated green
				// while sequence 4 is current.
				if ((nCurrentStageSequence == vNoofStageSequences.size())
						&& (nCurrentStageSequence != 0)) {
					int SumOfAllocatedGreen = 0;
					try {
						if (nCurrentCycleNo != 0) {
							oCycle = getCycle(nCurrentCycleNo);
							if (oCycle != null) {
								Vector vStageSequenceNos = oCycle
										.getCycleStageSequenceNos();
								CStage oCStage;
								try {

									for (int i = 0; i < vStageSequenceNos
											.size(); i++) {
										oCStage = oCycle
												.getCStage(((Integer) vStageSequenceNos
														.elementAt(i))
														.intValue());
										// A sequence number with no CStage throws
										// NullPointerException here, and it propagates to the
										// caller.
										SumOfAllocatedGreen += oCStage.nAllocatedGreenTime;

									}
									
									System.out.println("SumOfAllocatedGreen  "+ SumOfAllocatedGreen);
								} catch (Exception e) {
									throw e;
								}
								// Stored only after the loop over all stages has finished.
								nSumOfAllocatedGreen = SumOfAllocatedGreen;
							}
						}

					} catch (Exception e1) {
						throw e1;
					}

				}
			}

			// The cycle counts as ended at the first sequence after the offset stage, not at the
			// last one. Every call while that sequence is current increments nCycleSequence again,
			// so callers must call once per stage change.
			if ((nCurrentStageSequence == nStageSequenceAfterPStage)
					&& (nCurrentStageSequence != 0)
					&& (nStageSequenceAfterPStage != 0)) {
				nCycleSequence += 1;
				fgEndofFirstCycle = true;
				vSplitOrder.clear();

				try {

					oCycle = getCycle(nCurrentCycleNo);

				} catch (Exception e) {
					throw e;
				}

				if (oCycle != null) {
					// compute values
					ComputeICSParameters();
					isIntersectionSaturated();
					Vector vStageSequenceNos = oCycle
							.getCycleStageSequenceNos();
					CStage oCStage;
					try {

						for (int i = 0; i < vStageSequenceNos.size(); i++) {
							oCStage = oCycle
									.getCStage(((Integer) vStageSequenceNos
											.elementAt(i)).intValue());
							
							// Marks stages whose allocated green changed from the previous value;
							// for example, 30 against 25 gives true, and 30 against 30 gives
							// false.
							if (oCStage.nAllocatedGreenTime != oCStage.nPreviousAllocatedGreenTime) {
								oCStage.bStageSwitched = true;
							} else
								oCStage.bStageSwitched = false;

						}

					} catch (Exception e) {
						throw e;
					}

				}

				// Returns true even when the cycle number matches no Cycle; in that case only the
				// counter, the flag and the split order change.
				return true;
			}

		} catch (Exception e) {
			throw e;
		}
		return false;
	}

	/**
	 * @throws Exception
	 * 
	 */
	public void ComputeICSParameters() throws Exception {
		// Accumulates, over the current cycle's stages, the boosted time, the capped utilized
		// green, the DOS and the raw utilized green. It then stores the cycle time, boosted time,
		// mean DOS and utilization percentage in fields.
		int IntersectionCycleTime = 0;
		int BoostedCycleTime = 0;
		int nSumofUtilizedGreen = 0;
		double CycleDOS = 0;
		double dCycleDOSUtil = 0;
		int nNewUtilizedGreen = 0;

		Date tToday = new Date();

		int hrs = tToday.getHours();
		int min = tToday.getMinutes();
		int sec = tToday.getSeconds();
		String sTime = hrs + ":" + min + ":" + sec;

		try {
			if (nCurrentCycleNo != 0) {
				Cycle oCycle = getCycle(nCurrentCycleNo);
				if (oCycle != null) {
					Vector vStageSequenceNos = oCycle
							.getCycleStageSequenceNos();
					CStage oCStage;
					try {

						for (int i = 0; i < vStageSequenceNos.size(); i++) {
							oCStage = oCycle
									.getCStage(((Integer) vStageSequenceNos
											.elementAt(i)).intValue());
							// Each stage's boosted time is cast to int before it is added, so
							// fractions are dropped stage by stage.
							BoostedCycleTime += (int) oCStage
									.getBoostedStageTime();
							if (oCStage.nUtilizedGreenTime >= oCStage.nConfiguredAllocatedGreen) {
								// When the Utilized Green Time becomes
								// greater than or equal to the Allocated
								// Green Time, ICT is considered as 90 % of
								// allocated green time.
								nNewUtilizedGreen = (int) (0.9 * oCStage.nConfiguredAllocatedGreen);
								// For example, configured 40 and utilized 45 adds (int) 36.0 = 36.
								// The fraction is dropped, so configured 35 adds 31.
								IntersectionCycleTime += nNewUtilizedGreen;
							} else
								IntersectionCycleTime += oCStage.nUtilizedGreenTime;
							CycleDOS += oCStage.dStageDOS;
							nSumofUtilizedGreen += oCStage.nUtilizedGreenTime;

						}

					} catch (Exception e) {
						throw e;
					}
					nIntersectionCycleTime = IntersectionCycleTime;
					nBoostedCycleTime = BoostedCycleTime;

					// An empty sequence list sets dCycleDOS to 0 and leaves dUtilCycleDOS
					// unchanged, so the DOS sum is never divided by a zero count.
					if (vStageSequenceNos.size() != 0) {
						// Mean stage DOS; for example, stages at 80, 90 and 100 give 90.0.
						CycleDOS = CycleDOS / vStageSequenceNos.size();
						// For example, 90 s used of 120 s allocated gives 75.0. While
						// nSumOfAllocatedGreen is still 0, the floating division yields infinity
						// or NaN instead of throwing.
						dCycleDOSUtil = (nSumofUtilizedGreen / (double) nSumOfAllocatedGreen) * 100;
						dUtilCycleDOS = dCycleDOSUtil;
						dCycleDOS = CycleDOS;
					} else {
						dCycleDOS = 0;
					}

				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * @throws Exception
	 * 
	 */
	public int ComputeICT() throws Exception {
		// Returns the capped cycle time without storing it. Exceptions are printed and 0 is
		// returned instead of being thrown.
		int IntersectionCycleTime = 0;
		int nNewUtilizedGreen = 0;
		Cycle oCycle;
		Vector vStageSequenceNos;
		CStage oCStage;
		int i;
		try {
			if (nCurrentCycleNo == 0) {
				return IntersectionCycleTime;
			} else {
				oCycle = getCycle(nCurrentCycleNo);
				if (oCycle == null) {
					return IntersectionCycleTime;

				} else {
					vStageSequenceNos = oCycle.getCycleStageSequenceNos();

					try {

						for (i = 0; i < vStageSequenceNos.size(); i++) {
							oCStage = oCycle
									.getCStage(((Integer) vStageSequenceNos
											.elementAt(i)).intValue());

							// The cap here is 90 percent of the utilized green, not of the
							// configured green. For example, configured 40 and utilized 50 adds 45
							// here, where ComputeICSParameters adds 36.
							if (oCStage.nUtilizedGreenTime >= oCStage.nConfiguredAllocatedGreen) {
								// When the Utilized Green Time becomes
								// greater than or equal to the Allocated
								// Green Time, ICT is considered as 90 % of
								// utilized green time.
								nNewUtilizedGreen = (int) (0.9 * oCStage.nUtilizedGreenTime);
								IntersectionCycleTime += nNewUtilizedGreen;
							} else
								IntersectionCycleTime += oCStage.nUtilizedGreenTime;

						}
						return IntersectionCycleTime;
					} catch (Exception e) {
						System.out.println("Excepiton in calculating ICT "+e);
						return 0;
					}

				}
			}
		} catch (Exception e) {
			System.out.println("Excepiton in ComputeICT "+e);
			return 0;
		}

	}

	/**
	 * @throws Exception
	 * 
	 */
	public int ComputeBCT() throws Exception {
		// Same sum of int-truncated boosted stage times that ComputeICSParameters stores in
		// nBoostedCycleTime. It returns 0 without a cycle or on any exception.
		int BoostedCycleTime = 0;
		Cycle oCycle;
		Vector vStageSequenceNos;
		CStage oCStage;
		int i;
		try {
			if (nCurrentCycleNo == 0) {
				return BoostedCycleTime;
			} else {
				oCycle = getCycle(nCurrentCycleNo);
				if (oCycle == null) {
					return BoostedCycleTime;

				} else {
					vStageSequenceNos = oCycle.getCycleStageSequenceNos();

					try {

						for (i = 0; i < vStageSequenceNos.size(); i++) {
							oCStage = oCycle
									.getCStage(((Integer) vStageSequenceNos
											.elementAt(i)).intValue());

							BoostedCycleTime += (int) oCStage
									.getBoostedStageTime();

						}
						return BoostedCycleTime;
					} catch (Exception e) {
						System.out.println("Excepiton in calculating BCT "+e);
						return 0;
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Excepiton in ComputeBCT "+e);
			return 0;
		}

	}

	/**
	 * @throws Exception
	 * 
	 */
	public void isIntersectionSaturated() throws Exception {
		try {

			// Both tests must hold, so only a cycle DOS above 99.0 sets the flag; for example,
			// 98.0 gives false and 99.5 gives true.
			if (((dCycleDOS > 96.0) & (dCycleDOS > 99.0))) {
				fgSaturated = true;
			} else
				fgSaturated = false;

		} catch (Exception e) {
			throw e;
		}
	}

	public void setStatus(byte bControllerStatus) {
		try {
			// Only stores the value; getStatus does not read it.
			this.bControllerStatus = bControllerStatus;
		} catch (Exception e) {
			System.out.println("Excepiton in setStatus "+ e);
		}
	}

	public byte getStatus() {
		Date tToday = new Date();
		// The allowed gap is 60 s plus the current stage's available green when that green is
		// under 60 s. For example, 25 s of available green allows 85 s, while 60 s or more leaves
		// the limit at 60.
		int nMaxTime = 60;
		int nAvailableGTime = 0, StageNO = 0, nAllocTime = 0, nUtilGTime = 0;
		try {
			// Both times are compared as seconds since midnight, so a controller time just before
			// midnight and a clock just after it differ by nearly 86400 s.
			int SystemTimeInSeconds = tToday.getHours() * 60 * 60
					+ tToday.getMinutes() * 60 + tToday.getSeconds();
			int PacketTimeInSeconds = tSystemTime.getHours() * 60 * 60
					+ tSystemTime.getMinutes() * 60 + tSystemTime.getSeconds();

			if (nCurrentCycleNo != 0) {
				Cycle oCycle = getCycle(nCurrentCycleNo);
				if (oCycle != null) {
					// With a current cycle, nCurrentStageSequence must name a CStage in it. A null
					// one throws, which is caught below, and the method returns 0 without changing
					// bStatus or the flags.
					CStage oCStage = oCycle.getCStage(nCurrentStageSequence);
					nAvailableGTime = oCStage.nAvailableGreenTime;
					nAllocTime = oCStage.nAllocatedGreenTime;
					nUtilGTime = oCStage.nUtilizedGreenTime;
					StageNO = oCStage.nStageNo;
					if (nAvailableGTime < 60) {
						nMaxTime += nAvailableGTime;
					}
				}
			}

			String sTime = tToday.getHours() + ":" + tToday.getMinutes() + ":"
					+ tToday.getSeconds();
			String PTime = tSystemTime.getHours() + ":"
					+ tSystemTime.getMinutes() + ":" + tSystemTime.getSeconds();

			
			// While fgSpecialModes is set, bStatus is not recomputed, and its previous value
			// drives the flag update below.
			if (!fgSpecialModes) {
				if ((Math.abs(SystemTimeInSeconds - PacketTimeInSeconds)) > nMaxTime) {
					String ipAddress = sIP;
					// The ping runs on every call whose time is stale, so such a call lasts as
					// long as the ping does.
					if (CheckNetwork(ipAddress)) {
						if (this.fgUpdated) {
							// testint counts stale but reachable calls while fgUpdated is set. The
							// fifth call clears fgUpdated and still reports 3; later calls report
							// 2 until fgUpdated is set again.
							testint++;
							if (testint > 4) {
								this.fgUpdated = false;
								testint = 0;
							}
							bStatus = 3;
						} else {
							bStatus = 2;
						}
					} else {
						bStatus = 0;
					}
				} else {
					bStatus = 1;
				}
			}
			// Status 0 or 2 marks the intersection down and stamps DownTime with the controller
			// time on every such call. Status 3 or 4 changes no flags.
			if (bStatus == 2 || bStatus == 0) {
				this.fgUp = false;
				this.fgDown = true;
				this.DownTime = tSystemTime;
				if (bStatus == 0) {
					this.Status = "NETWORK ERROR";
				} else if (bStatus == 2) {
					this.Status = "CONTROLLER DOWN";
				}

			} else if (bStatus == 1) {
				// UpTime is stamped only on the change from down to up, not on every fresh status.
				if (this.fgDown == true) {
					this.fgUp = true;
					this.fgDown = false;
					this.UpTime = tSystemTime;
				}
			}
			return bStatus;

		} catch (Exception e) {
			System.out.println("Error in get status :" + e);
			return 0;
		}
	}

	/**
	 * Counts stale but reachable getStatus calls while fgUpdated is set; reset to 0 when it passes
	 * 4.
	 */
	private int testint = 0;

	int t = 0;

	// Check for Network Availabilty
	public boolean CheckNetwork(String ipAddress) {
		// Runs uname to choose the ping form. On Linux it runs ping -c 3, and a line starting with
		// 64 bytes from and the address means reachable; otherwise it runs plain ping and looks
		// for Reply from. A From or Request line ends the read as unreachable, and output that
		// ends with no match also gives false.
		String Reply = "", Statement = "";
		Process p, oProcess;
		BufferedReader Result, ResultofOProcess;
		boolean flag = false;
		try {
			try

			{
				// If uname cannot be run, the error is ignored and Reply stays empty, so the
				// non-Linux form is used.
				oProcess = Runtime.getRuntime().exec("uname");
				ResultofOProcess = new BufferedReader(new InputStreamReader(
						oProcess.getInputStream()));
				Reply = ResultofOProcess.readLine();
			} catch (Exception ee) {
			}

			// Null, blank and dash-leading addresses are refused before any ping runs, so the
			// address cannot be taken as a ping option.
			if (ipAddress == null || ipAddress.trim().length() == 0
					|| ipAddress.startsWith("-")) {
				return false;
			}

			if (Reply.startsWith("Linux", 0)) {
				// Passing an argument array keeps the address as a single argument, with no shell
				// command line built from it.
				p = Runtime.getRuntime().exec(
						new String[] { "ping", "-c", "3", ipAddress });
				Result = new BufferedReader(new InputStreamReader(p
						.getInputStream()));

				while ((Reply = Result.readLine()) != null) {
					if (Reply.startsWith("64 bytes from " + ipAddress, 0)) {
						flag = true;
						break;
					}
					if (Reply.startsWith("From", 0)) {
						System.out.println("Intersection   :"
								+ this.sIntersectionName
								+ "   Network Not Found  :" + Statement);
						flag = false;
						break;
					}
				}

			} else {
				p = Runtime.getRuntime().exec(
						new String[] { "ping", ipAddress });
				Result = new BufferedReader(new InputStreamReader(p
						.getInputStream()));

				// The first output line is read and dropped before matching starts.
				Reply = Result.readLine();
				while ((Reply = Result.readLine()) != null) {
					if (Reply.startsWith("Reply from " + ipAddress, 0)) {
						flag = true;
						break;
					}
					if (Reply.startsWith("Request", 0)) {
						System.out.println("Intersection   :"
								+ this.sIntersectionName
								+ "   Network Not Found  :" + Statement);
						flag = false;
						break;
					}
				}
			}

		} catch (IOException e) {
			System.out.println(" Exception Stack Dump:  " + e);
		}
		// Only IOException is caught above; after one, flag is still false, so the result is
		// unreachable.
		if (flag == true) {
			return true;
		} else {
			return false;

		}

	}

	/**
	 * This function Writes Intersection Properties into the ATCS document
	 * 
	 * @return void
	 */
	public void writeIntersectionProperty(String sParentNode) throws Exception {
		// Appends a new INTERSECTION element under the last element named sParentNode in ATCS.doc.
		// With no such element, item returns null and appendChild throws NullPointerException.
		NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);
		Element root = ATCS.doc.createElement("INTERSECTION");
		Element Intr1;
		try {
			Node IntrNode = rootNodeLst.item(rootNodeLst.getLength() - 1);
			IntrNode.appendChild(root);
		} catch (Exception e) {
			throw e;
		}

		try {
			// Scalar fields become child elements holding text, with the same tags
			// readIntersectionProperty reads back.
			Intr1 = ATCS.doc.createElement("INTERSECTIONNAME");
			Intr1.appendChild(ATCS.doc.createTextNode(sIntersectionName));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("IP");
			Intr1.appendChild(ATCS.doc.createTextNode(sIP));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("PORT");
			Intr1.appendChild(ATCS.doc.createTextNode(Integer.toString(nPort)));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("MAXIMUMCYCLETIME");
			Intr1.appendChild(ATCS.doc.createTextNode(Integer
					.toString(nMaximumCycleTime)));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("MINIMUMCYCLETIME");
			Intr1.appendChild(ATCS.doc.createTextNode(Integer
					.toString(nMinimumCycleTime)));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("TOTALNOOFSTAGES");
			Intr1.appendChild(ATCS.doc.createTextNode(Integer
					.toString(nTotalNoStages)));
			root.appendChild(Intr1);

			Intr1 = ATCS.doc.createElement("TYPEOFINTERSECTION");
			Intr1.appendChild(ATCS.doc.createTextNode(sTypeofIntersection));
			root.appendChild(Intr1);

			// Each group container is attached to the tree before its members are written, and the
			// members receive only the tag name, not the element.
			Intr1 = ATCS.doc.createElement("LAMPINFO");
			root.appendChild(Intr1);

			Lamp oLamp;
			// Groups are written in lamp, detector, phase, stage, cycle and day plan order, the
			// order the readers need to link each level to the one below it.
			for (int i = 0; i < olLamps.size(); i++) {
				oLamp = (Lamp) olLamps.get(i);
				oLamp.writeLampProperty("LAMPINFO");
			}

			Intr1 = ATCS.doc.createElement("DETECTORINFO");
			root.appendChild(Intr1);

			Detector oDetector;
			for (int i = 0; i < olDetectors.size(); i++) {
				oDetector = (Detector) olDetectors.get(i);
				oDetector.writeDetectorProperty("DETECTORINFO");
			}

			Intr1 = ATCS.doc.createElement("PHASEINFO");
			root.appendChild(Intr1);

			Phase oPhase;
			for (int i = 0; i < olPhases.size(); i++) {
				oPhase = (Phase) olPhases.get(i);
				oPhase.writePhaseProperty("PHASEINFO");
			}

			Intr1 = ATCS.doc.createElement("STAGEINFO");
			root.appendChild(Intr1);

			Stage oStage;
			for (int i = 0; i < olStages.size(); i++) {
				oStage = (Stage) olStages.get(i);
				oStage.writeStageProperty("STAGEINFO");
			}

			Intr1 = ATCS.doc.createElement("CYCLEINFO");
			root.appendChild(Intr1);

			Cycle oCycle;
			for (int i = 0; i < olCycles.size(); i++) {
				oCycle = (Cycle) olCycles.get(i);
				oCycle.writeCycleProperty("CYCLEINFO");
			}

			Intr1 = ATCS.doc.createElement("DAYPLANINFO");
			root.appendChild(Intr1);

			DayPlan oDayPlan;
			for (int i = 0; i < olDayPlans.size(); i++) {
				oDayPlan = (DayPlan) olDayPlans.get(i);
				oDayPlan.writeDayPlanProperty("DAYPLANINFO");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * This function Writes Intersection Attributes into the ATCS document
	 * 
	 * @return void
	 * @throws Exception
	 */
	public void writeIntersectionAttributes(String sParentNode)
			throws Exception {
		// Appends a new INTERSECTION element under the last sParentNode element; it throws
		// NullPointerException when there is none.
		NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);
		Element root = ATCS.doc.createElement("INTERSECTION");
		Element Intr1;
		try {
			Node IntrNode = rootNodeLst.item(rootNodeLst.getLength() - 1);
			IntrNode.appendChild(root);
		} catch (Exception e) {
			throw e;
		}

		try {
			// Scalar fields become attributes with the names readIntersectionAttributes looks for,
			// while the groups still go into child elements.
			root.setAttribute("INTERSECTIONNAME", sIntersectionName);

			root.setAttribute("IP", sIP);

			root.setAttribute("PORT", Integer.toString(nPort));

			root.setAttribute("MAXIMUMCYCLETIME", Integer
					.toString(nMaximumCycleTime));

			root.setAttribute("MINIMUMCYCLETIME", Integer
					.toString(nMinimumCycleTime));

			root.setAttribute("TOTALNOOFSTAGES", Integer
					.toString(nTotalNoStages));

			root.setAttribute("INTERSECTIONNAME", sIntersectionName);

			root.setAttribute("TYPEOFINTERSECTION", sTypeofIntersection);

			Intr1 = ATCS.doc.createElement("LAMPINFO");
			root.appendChild(Intr1);

			Lamp oLamp;
			for (int i = 0; i < olLamps.size(); i++) {
				oLamp = (Lamp) olLamps.get(i);
				oLamp.writeLampAttributes("LAMPINFO");
			}

			Intr1 = ATCS.doc.createElement("DETECTORINFO");
			root.appendChild(Intr1);

			Detector oDetector;
			for (int i = 0; i < olDetectors.size(); i++) {
				oDetector = (Detector) olDetectors.get(i);
				oDetector.writeDetectorAttributes("DETECTORINFO");
			}

			Intr1 = ATCS.doc.createElement("PHASEINFO");
			root.appendChild(Intr1);

			Phase oPhase;
			for (int i = 0; i < olPhases.size(); i++) {
				oPhase = (Phase) olPhases.get(i);

				oPhase.writePhaseAttributes("PHASEINFO");
			}

			Intr1 = ATCS.doc.createElement("STAGEINFO");
			root.appendChild(Intr1);

			Stage oStage;
			for (int i = 0; i < olStages.size(); i++) {
				oStage = (Stage) olStages.get(i);
				oStage.writeStageAttributes("STAGEINFO");
			}

			Intr1 = ATCS.doc.createElement("CYCLEINFO");
			root.appendChild(Intr1);

			Cycle oCycle;
			for (int i = 0; i < olCycles.size(); i++) {
				oCycle = (Cycle) olCycles.get(i);
				oCycle.writeCycleAttributes("CYCLEINFO");
			}

			Intr1 = ATCS.doc.createElement("DAYPLANINFO");
			root.appendChild(Intr1);

			DayPlan oDayPlan;
			for (int i = 0; i < olDayPlans.size(); i++) {
				oDayPlan = (DayPlan) olDayPlans.get(i);
				oDayPlan.writeDayPlanAttributes("DAYPLANINFO");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a Lamp Object
	 * 
	 * @param nLampNo
	 *            int
	 * @param sLampColor
	 *            String
	 * @return fgAddLamp boolean
	 * @throws Exception
	 */
	public boolean addLamp(int nLampNo, String sLampColor) throws Exception {
		Lamp oLamp;
		boolean fgAddLamp = false;
		Lamp oLampExists;
		try {
			// Refuses a number already in use by returning false. Any exception also gives false
			// instead of propagating.
			oLampExists = getLamp(nLampNo);
			if (oLampExists == null) {
				oLamp = new Lamp();
				oLamp.nLampNo = nLampNo;
				oLamp.sLampColor = sLampColor;
				this.olLamps.add(oLamp);
				fgAddLamp = true;
			} else {
				fgAddLamp = false;
			}
		} catch (Exception e) {
			fgAddLamp = false;
		}
		return fgAddLamp;
	}

	/**
	 * To delete a Lamp Object
	 * 
	 * @param nLampNo
	 *            int
	 * @return void
	 */
	public void deleteLamp(int nLampNo) throws Exception {
		Lamp oLamp;
		Phase oPhase;
		Vector vPhaseNos;
		try {
			// An unknown number gives null, so the remove changes nothing, but the phase loop
			// below still runs.
			oLamp = getLamp(nLampNo);
			olLamps.remove(oLamp);

			vPhaseNos = getPhaseNos();
			// Each phase's link to the lamp is then removed, so no phase keeps the deleted lamp.
			for (int i = 0; i < vPhaseNos.size(); i++) {
				oPhase = getPhase(((Integer) vPhaseNos.elementAt(i)).intValue());
				Vector vLampNos = oPhase.getLinkedLampNos();
				for (int j = 0; j < vLampNos.size(); j++) {
					oLamp = oPhase.getLinkedLamp(((Integer) vLampNos
							.elementAt(j)).intValue());
					if (nLampNo == oLamp.nLampNo) {
						oPhase.olLinkedLamps.remove(oLamp);
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To modify the colour of the Lamp Object
	 * 
	 * @param nLampNo
	 *            int
	 * @param sLampColor
	 *            String
	 * @return void
	 */
	public void modifyLamp(int nLampNo, String sLampColor) throws Exception {
		Lamp oLamp;
		try {
			// An unknown number makes getLamp return null, and the assignment then throws
			// NullPointerException.
			oLamp = getLamp(nLampNo);
			oLamp.sLampColor = sLampColor;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a Detector
	 * 
	 * @param nDetectorID
	 *            int
	 * @param sDetectorType
	 *            String
	 * @param fDetectorLength
	 *            float
	 * @param fDetectorBreadth
	 *            float
	 * @param nNoofTurns
	 *            int
	 * @param fInductance
	 *            float
	 * @param fSensitivity
	 *            float
	 * @param fQualityFactor
	 *            float
	 * @return fgAddDetector boolean
	 * @throws Exception
	 */
	public boolean addDetector(int nDetectorID, String sDetectorType,
			float fDetectorLength, float fDetectorBreadth, int nNoofTurns,
			float fInductance, float fSensitivity, float fQualityFactor)
			throws Exception {
		Detector oDetector;
		boolean fgDetector = false;
		boolean fgAddDetector = false;
		Detector oDetectorExists;
		try {
			// Ids must be unique; an id already present, or any exception, returns false and adds
			// nothing.
			oDetectorExists = getDetector(nDetectorID);
			if (oDetectorExists == null) {
				oDetector = new Detector();
				oDetector.nDetectorId = nDetectorID;
				oDetector.sDetectorType = sDetectorType;
				oDetector.fDetectorLength = fDetectorLength;
				oDetector.fDetectorBreadth = fDetectorBreadth;
				oDetector.nNoofTurns = nNoofTurns;
				oDetector.fInductance = fInductance;
				oDetector.fSensitivity = fSensitivity;
				oDetector.fQualityFactor = fQualityFactor;
				this.olDetectors.add(oDetector);
				fgAddDetector = true;
			} else {
				fgAddDetector = false;
			}
		} catch (Exception e) {
			fgAddDetector = false;
		}
		return fgAddDetector;
	}

	/**
	 * To delete a Detector
	 * 
	 * @param nDetectorId
	 *            int
	 * @return void
	 * @throws Exception
	 */
	public void deleteDetector(int nDetectorId) throws Exception {
		// The list removal and phase lookups here run outside any try, so their exceptions
		// propagate directly.
		Detector oDetector = getDetector(nDetectorId);
		olDetectors.remove(oDetector);

		Phase oPhase;

		Vector vPhaseNos = getPhaseNos();
		for (int i = 0; i < vPhaseNos.size(); i++) {
			oPhase = getPhase(((Integer) vPhaseNos.elementAt(i)).intValue());
			Vector vDetectorNos = oPhase.getLinkedDetectorNos();
			try {
				// Removes the detector from each phase's linked detectors, matched by id.
				for (int j = 0; j < vDetectorNos.size(); j++) {
					oDetector = oPhase.getLinkedDetector(((Integer) vDetectorNos
							.elementAt(j)).intValue());
					if (nDetectorId == oDetector.nDetectorId) {
						oPhase.olLinkedDetectors.remove(oDetector);
					}
				}
			} catch (Exception e) {
				throw e;
			}
		}
	}

	/**
	 * To modify a Detector
	 * 
	 * @param nDetectorID
	 *            int
	 * @param sDetectorType
	 *            String
	 * @param fDetectorLength
	 *            float
	 * @param fDetectorBreadth
	 *            float
	 * @param nNoofTurns
	 *            int
	 * @param fInductance
	 *            float
	 * @param fSensitivity
	 *            float
	 * @param fQualityFactor
	 *            float
	 * @return void
	 * @throws Exception
	 */
	public void modifyDetector(int nDetectorID, String sDetectorType,
			float fDetectorLength, float fDetectorBreadth, int nNoofTurns,
			float fInductance, float fSensitivity, float fQualityFactor)
			throws Exception {
		Detector oDetector;
		try {
			// Overwrites every field in place; an unknown id throws NullPointerException.
			oDetector = getDetector(nDetectorID);
			oDetector.nDetectorId = nDetectorID;
			oDetector.sDetectorType = sDetectorType;
			oDetector.fDetectorLength = fDetectorLength;
			oDetector.fDetectorBreadth = fDetectorBreadth;
			oDetector.nNoofTurns = nNoofTurns;
			oDetector.fInductance = fInductance;
			oDetector.fSensitivity = fSensitivity;
			oDetector.fQualityFactor = fQualityFactor;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a Phase Object
	 * 
	 * @param nPhaseNo
	 *            int
	 * @param sPhaseType
	 *            String
	 * @param vLampNos
	 *            Vector
	 * @param vDetectorNos
	 *            Vector
	 * @return boolean
	 * @throws Exception
	 */
	public boolean addPhase(int nPhaseNo, String sPhaseType, Vector vLampNos,
			Vector vDetectorNos) throws Exception {
		Phase oPhase;
		boolean fgAddPhase = false;
		Phase oPhaseExists;
		try {
			oPhaseExists = getPhase(nPhaseNo);
			if (oPhaseExists == null) {
				oPhase = new Phase();
				oPhase.nPhaseNo = nPhaseNo;
				oPhase.sPhaseType = sPhaseType;
				Lamp oLamp;
				// Lamp and detector numbers arrive as Strings and are parsed, and numbers with no
				// matching object are skipped. A non-String element or non-numeric text is caught,
				// and the method returns false without adding the phase.
				for (int i = 0; i < vLampNos.size(); i++) {
					oLamp = getLamp(Integer.parseInt((String) vLampNos
							.elementAt(i)));
					if (oLamp != null) {
						oPhase.olLinkedLamps.add(oLamp);
					}
				}
				Detector oDetector;
				for (int i = 0; i < vDetectorNos.size(); i++) {
					oDetector = getDetector(Integer
							.parseInt((String) vDetectorNos.elementAt(i)));
					if (oDetector != null) {
						oPhase.olLinkedDetectors.add(oDetector);
					}
				}
				this.olPhases.add(oPhase);
				fgAddPhase = true;
			} else {
				fgAddPhase = false;
			}
		} catch (Exception e) {
			fgAddPhase = false;
		}
		return fgAddPhase;
	}

	/**
	 * To delete a Phase Object
	 * 
	 * @param nPhaseNo
	 *            int
	 * @return void
	 * @throws Exception
	 */
	public void deletePhase(int nPhaseNo) throws Exception {
		Phase oPhase;
		Vector vStageNos;
		Stage oStage;

		try {
			oPhase = getPhase(nPhaseNo);
			olPhases.remove(oPhase);

			// Also removes the phase from every stage's linked phases, matched by phase number.
			vStageNos = getStageNos();
			for (int i = 0; i < vStageNos.size(); i++) {
				oStage = getStage(((Integer) vStageNos.elementAt(i)).intValue());
				Vector vPhaseNos = oStage.getLinkedPhaseNos();
				for (int j = 0; j < vPhaseNos.size(); j++) {
					oPhase = oStage.getLinkedPhase(((Integer) vPhaseNos
							.elementAt(j)).intValue());
					if (nPhaseNo == oPhase.nPhaseNo) {
						oStage.olLinkedPhases.remove(oPhase);

					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To modify a Phase Object
	 * 
	 * @param nPhaseNo
	 *            int
	 * @param sPhaseType
	 *            String
	 * @param vLampNos
	 *            Vector
	 * @param vDetectorNos
	 *            Vector
	 * @return void
	 * @throws Exception
	 */
	public void modifyPhase(int nPhaseNo, String sPhaseType, Vector vLampNos,
			Vector vDetectorNos) throws Exception {
		Phase oPhase = null;
		Lamp oLamp;
		Detector oDetector;
		try {
			oPhase = getPhase(nPhaseNo);
			oPhase.nPhaseNo = nPhaseNo;
			oPhase.sPhaseType = sPhaseType;
		} catch (Exception e) {
			throw e;
		}
		// The links are cleared and then rebuilt from the given numbers. If parsing fails partway,
		// the exception propagates and the phase keeps only the links added before the failure.
		oPhase.olLinkedLamps.clear();
		try {
			for (int i = 0; i < vLampNos.size(); i++) {
				oLamp = getLamp(Integer.parseInt((String) vLampNos
						.elementAt(i)));
				if (oLamp != null) {
					oPhase.olLinkedLamps.add(oLamp);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		oPhase.olLinkedDetectors.clear();
		try {
			for (int i = 0; i < vDetectorNos.size(); i++) {
				oDetector = getDetector(Integer.parseInt((String) vDetectorNos
						.elementAt(i)));
				if (oDetector != null) {
					oPhase.olLinkedDetectors.add(oDetector);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a Stage Object
	 * 
	 * @param nStageNo
	 *            int
	 * @param vPhaseNos
	 *            Vector
	 * @return fgAddStage boolean
	 * @throws Exception
	 */
	public boolean addStage(int nStageNo, Vector vPhaseNos) throws Exception {
		Stage oStage;
		boolean fgAddStage = false;
		Stage oStageExists;
		try {
			oStageExists = getStage(nStageNo);
			if (oStageExists == null) {
				oStage = new Stage();
				oStage.nStageNo = nStageNo;
				Phase oPhase;
				// Phase numbers arrive as Strings. Unknown numbers are skipped, and a parse
				// failure makes the method return false with the stage not added.
				for (int i = 0; i < vPhaseNos.size(); i++) {
					oPhase = getPhase(Integer.parseInt((String) vPhaseNos
							.elementAt(i)));
					if (oPhase != null) {
						oStage.olLinkedPhases.add(oPhase);
					}
				}
				this.olStages.add(oStage);
				fgAddStage = true;
			} else {
				fgAddStage = false;
			}
		} catch (Exception e) {
			fgAddStage = false;
		}
		return fgAddStage;
	}

	/**
	 * To delete a Stage Object
	 * 
	 * @param nStageNo
	 *            int
	 * @return void
	 * @throws Exception
	 */
	public void deleteStage(int nStageNo) throws Exception {
		Stage oStage;
		try {
			oStage = getStage(nStageNo);
			this.olStages.remove(oStage);
			// Unlinks the stage from every cycle that runs it.
			for (int i = 0; i < olCycles.size(); i++) {
				Cycle oCycle = (Cycle) olCycles.get(i);
				Vector vStageSequenceNos = oCycle.getCycleStageSequenceNos();
				for (int j = 0; j < vStageSequenceNos.size(); j++) {
					int nStageSequence = ((Integer) vStageSequenceNos.elementAt(j)).intValue();
					// Each cycle entry whose stage number matches is removed through deleteCStage,
					// by its sequence number.
					if (oCycle.getCStage(nStageSequence).nStageNo == nStageNo)
						oCycle.deleteCStage(nStageSequence);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To modify a Stage Object
	 * 
	 * @param nStageNo
	 *            int
	 * @param vPhaseNos
	 *            Vector
	 * @return void
	 * @throws Exception
	 */
	public void modifyStage(int nStageNo, Vector vPhaseNos) throws Exception {
		Stage oStage;
		try {
			oStage = getStage(nStageNo);
			// The links are cleared before rebuilding, so a failure partway leaves a shorter link
			// list.
			oStage.olLinkedPhases.clear();
			Phase oPhase;
			for (int i = 0; i < vPhaseNos.size(); i++) {
				oPhase = getPhase(Integer
						.parseInt((String) vPhaseNos.elementAt(i)));
				if (oPhase != null) {
					oStage.olLinkedPhases.add(oPhase);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a Cycle Object
	 * 
	 * @param nCycleNo
	 *            int
	 * @return fgAddCycle boolean
	 * @throws Exception
	 */
	public boolean addCycle(int nCycleNo) throws Exception {
		Cycle oCycle;
		boolean fgAddCycle = false;
		Cycle oCycleExists;
		try {
			oCycleExists = getCycle(nCycleNo);
			if (oCycleExists == null) {
				// A new cycle holds only its number.
				oCycle = new Cycle();
				oCycle.nCycleNo = nCycleNo;
				this.olCycles.add(oCycle);
				fgAddCycle = true;
			} else {
				fgAddCycle = false;
			}
		} catch (Exception e) {
			fgAddCycle = false;
		}
		return fgAddCycle;
	}

	/**
	 * To delete a Cycle Object
	 * 
	 * @param nCycleNo
	 *            int
	 * @return void
	 * @throws Exception
	 */
	public void deleteCycle(int nCycleNo) throws Exception {
		try {
			Cycle oCycle = getCycle(nCycleNo);
			// For an unknown number, nothing is removed from the list, but the day plan loop still
			// deletes time plans that name that cycle number.
			this.olCycles.remove(oCycle);
			// Unlinks the cycle from every day plan: the time plans that run it are deleted.
			for (int i = 0; i < olDayPlans.size(); i++) {
				DayPlan oDayPlan = (DayPlan) olDayPlans.get(i);
				Vector vTimePlanNames = oDayPlan.getTimePlanNames();
				for (int j = 0; j < vTimePlanNames.size(); j++) {
					String sTimePlanName = (String) vTimePlanNames.elementAt(j);
					if (oDayPlan.getTimePlan(sTimePlanName).nCycleNo == nCycleNo)
						oDayPlan.deleteTimePlan(sTimePlanName);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * To add a DayPlan Object
	 * 
	 * @param sDayPlanName
	 *            String
	 * @param nDayPlanNo
	 *            int
	 * @return boolean
	 * @throws Exception
	 */
	public boolean addDayPlan(String sDayPlanName, int nDayPlanNo)
			throws Exception {
		DayPlan oDayPlan;
		boolean fgAddDayPlan = false;
		DayPlan oDayPlanExists;
		try {
			// Uniqueness is checked by name only, so nDayPlanNo may repeat across plans.
			oDayPlanExists = getDayPlan(sDayPlanName);
			if (oDayPlanExists == null) {
				oDayPlan = new DayPlan();
				oDayPlan.nDayPlanNo = nDayPlanNo;
				oDayPlan.sDayPlanName = sDayPlanName;
				this.olDayPlans.add(oDayPlan);
				fgAddDayPlan = true;
			} else {
				fgAddDayPlan = false;
			}
		} catch (Exception e) {
			fgAddDayPlan = false;
		}
		return fgAddDayPlan;
	}

	/**
	 * To delete a DayPlan
	 * 
	 * @param sDayPlanName
	 *            String
	 * @return void
	 * @throws Exception
	 */
	public void deleteDayPlan(String sDayPlanName) throws Exception {
		try {
			DayPlan oDayPlan = getDayPlan(sDayPlanName);
			// No other list in this class links to day plans, so only the list entry is removed.
			olDayPlans.remove(oDayPlan);
		} catch (Exception e) {
			throw e;
		}
	}
}
