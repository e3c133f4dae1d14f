/*
 * Turns the chains of a widget container into constraints on a LinearSystem, one axis at a time.
 * applyChains picks the horizontal or vertical chain list, calls compute on each ChainInfo, and
 * passes the axis and its begin anchor index to applyChainConstraints. That method reads the
 * first, last and visible endpoints, the style and the weights from the ChainInfo. It then adds
 * inequalities along the links, weighted rows between sized widgets, and centering rows whose form
 * depends on the chain style. Each anchor pair it uses has anchors[offset] as the begin side and
 * anchors[offset + 1] as the end side.
 */
package norterio;

import java.util.ArrayList;

abstract public class ConstraintSolver {
    /**
     * Adds the constraints for one chain along one axis. Orientation 0 reads the horizontal style
     * and bias of chainHead.head, and any other value reads the vertical ones. The steps run in
     * order: link inequalities while walking the chain, the end tie to the last widget,
     * wrap-content bounds against the container, weighted rows, then centering by style. Strength
     * arguments are plain integers passed straight to the LinearSystem calls.
     */
    public static void applyChainConstraints(WidgetContainer container, LinearSystem system, int orientation, int offset, ChainInfo chainHead) {
        ConstraintWidget first = chainHead.first;
        ConstraintWidget last = chainHead.last;
        ConstraintWidget firstVisibleWidget = chainHead.firstVisible;
        ConstraintWidget lastVisibleWidget = chainHead.lastVisible;
        // Style and bias for the whole chain come from this head widget, not from first.
        ConstraintWidget horizontalChainsTail = chainHead.head;
        float totalWeight = chainHead.defaultWeight;
        // When the container wraps its content on this axis, the walk and the step after it also
        // bound widgets against the container's anchors.
        boolean _wrapContent = container.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean _isChainSpread = false;
        boolean _isChainSpreadInside = false;
        boolean _isChainPacked = false;
        // Styles 0, 1 and 2 choose the style-specific branches further down. Any other value
        // leaves all three flags false, and only the link, weight and wrap-content constraints are
        // added, plus centering when there is a single visible widget.
        if (orientation == 0) {
            _isChainSpread = horizontalChainsTail.horizontalChainStyle == 0;
            _isChainSpreadInside = horizontalChainsTail.horizontalChainStyle == 1;
            _isChainPacked = horizontalChainsTail.horizontalChainStyle == 2;
        } else {
            _isChainSpread = horizontalChainsTail.verticalChainStyle == 0;
            _isChainSpreadInside = horizontalChainsTail.verticalChainStyle == 1;
            _isChainPacked = horizontalChainsTail.verticalChainStyle == 2;
        }
        ConstraintWidget pointer = first;
        boolean enableFinalNode = false;
        // Walk the chain from its first widget and constrain each begin anchor
        while (!enableFinalNode) {
            ConstraintWidget next = null;
            ConstraintAnchor anchor = pointer.anchors[offset];
            // Packed chains start each link's upper bound at strength 1 and other styles at 4; the
            // lines below may change it.
            int strength = _isChainPacked ? 1 : 4;
            int margin = anchor.getMargin();
            // enableTarget marks a widget sized by match-constraint with default 0 on this axis;
            // outside packed chains its upper bound strength becomes 5.
            boolean enableTarget = pointer.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && pointer.matchConstraintDefaults[orientation] == 0;
            // From the second widget on, the margin of the anchor this one points to is added, so
            // margins 8 and 4 give a link margin of 12.
            if (anchor.target != null && pointer != first) {
                margin += anchor.target.getMargin();
            }
            // Inner widgets of a packed chain, neither first nor first visible, use strength 8 for
            // the upper bound.
            if (_isChainPacked && pointer != first && pointer != firstVisibleWidget) {
                strength = 8;
            }
            if (anchor.target != null) {
                // The lower bound begin >= target + margin uses strength 6 for the first visible
                // widget and 8 for every other widget.
                if (pointer == firstVisibleWidget) {
                    system.addGreaterEqual(anchor.solverVariable, anchor.target.solverVariable, margin, 6);
                } else {
                    system.addGreaterEqual(anchor.solverVariable, anchor.target.solverVariable, margin, 8);
                }
                if (enableTarget && !_isChainPacked) {
                    strength = 5;
                }
                // The upper bound begin <= target + margin uses strength, except for the first
                // visible widget of a packed chain that is in a chain on this axis, which uses 5.
                int lowerStrength = pointer == firstVisibleWidget && _isChainPacked && pointer.isInChain(orientation) ? 5 : strength;
                system.addLowerEqual(anchor.solverVariable, anchor.target.solverVariable, margin, lowerStrength);
            }
            // Only match-constraint widgets whose visibility is not 8 get end >= begin at strength
            // 5; every widget's begin is kept at or after the container's begin.
            if (_wrapContent) {
                if (pointer.getVisibility() != 8 && pointer.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = pointer.anchors;
                    system.addGreaterEqual(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5);
                }
                system.addGreaterEqual(pointer.anchors[offset].solverVariable, container.anchors[offset].solverVariable, 0, 8);
            }
            // The walk advances only when the end anchor points at a widget whose begin anchor
            // points back at this one. A one-way link or no link ends the loop, so an end anchor
            // aimed at the container stops the walk.
            ConstraintAnchor nextAnchor = pointer.anchors[offset + 1].target;
            if (nextAnchor != null) {
                ConstraintWidget target = nextAnchor.owner;
                ConstraintAnchor targetBegin = target.anchors[offset].target;
                if (targetBegin != null && targetBegin.owner == pointer) {
                    next = target;
                }
            }
            if (next != null) {
                pointer = next;
            } else {
                enableFinalNode = true;
            }
        }
        // Ties the end of the last visible widget to whatever last's end is linked to, with its
        // margin negated because the end sits before its target.
        if (lastVisibleWidget != null) {
            if (last.anchors[offset + 1].target != null) {
                ConstraintAnchor anchor2 = lastVisibleWidget.anchors[offset + 1];
                ConstraintAnchor anchor3 = anchor2.target;
                // An extra upper bound is added only when that target belongs to the container:
                // strength 5 for a match-constraint widget with default 0 outside packed chains,
                // and 4 for packed chains.
                if (lastVisibleWidget.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && lastVisibleWidget.matchConstraintDefaults[orientation] == 0 && !_isChainPacked && anchor3.owner == container) {
                    system.addLowerEqual(anchor2.solverVariable, anchor3.solverVariable, -anchor2.getMargin(), 5);
                } else if (_isChainPacked && anchor3.owner == container) {
                    system.addLowerEqual(anchor2.solverVariable, anchor3.solverVariable, -anchor2.getMargin(), 4);
                }
                system.addEquality(anchor2.solverVariable, last.anchors[offset + 1].target.solverVariable, -anchor2.getMargin(), 6);
            }
        }
        // Keeps the container's end at or after the last widget's end plus its margin, so a
        // wrapping container grows to hold the chain.
        if (_wrapContent) {
            ConstraintAnchor[] anchors = container.anchors;
            int endIndex = offset + 1;
            SolverVariable solverVariable = anchors[endIndex].solverVariable;
            ConstraintAnchor anchor3 = last.anchors[endIndex];
            system.addGreaterEqual(solverVariable, anchor3.solverVariable, anchor3.getMargin(), 8);
        }

        // Distribute the space between the weighted match-constraint widgets
        ArrayList widgets = chainHead.widgets;
        if (widgets != null) {
            int chainSize = widgets.size();
            if (chainSize > 1) {
                // The total passed to every weighted row is chainHead.size when the chain is
                // weighted and not packed, and defaultWeight otherwise.
                float totalWeights = chainHead.weighted && !chainHead.packed ? chainHead.size : totalWeight;
                float previousWeight = 0.0f;
                ConstraintWidget previousWidget = null;
                for (int index = 0; index < chainSize; index++) {
                    ConstraintWidget currentWidget = (ConstraintWidget) widgets.get(index);
                    float currentWeight = currentWidget.chainWeights[orientation];
                    // A negative weight in a packed chain bounds end <= begin at strength 4 and
                    // skips the widget; in other chains it counts as weight 1.
                    if (currentWeight < 0.0f) {
                        if (chainHead.packed) {
                            ConstraintAnchor[] anchors2 = currentWidget.anchors;
                            system.addLowerEqual(anchors2[offset + 1].solverVariable, anchors2[offset].solverVariable, 0, 4);
                            continue;
                        }
                        currentWeight = 1.0f;
                    }
                    // Weight 0 bounds the widget's end at or before its begin at strength 8 and
                    // keeps it out of the weighted pairs.
                    if (currentWeight == 0.0f) {
                        ConstraintAnchor[] anchors3 = currentWidget.anchors;
                        system.addLowerEqual(anchors3[offset + 1].solverVariable, anchors3[offset].solverVariable, 0, 8);
                    } else {
                        // Each weighted widget is paired with the previous weighted one, skipping
                        // zero weights. For weights 1, 0, 2 the third widget gets one row
                        // configured with 1, the total and 2 against the first, and the first
                        // widget alone adds no row.
                        if (previousWidget != null) {
                            ConstraintAnchor[] anchors4 = previousWidget.anchors;
                            SolverVariable solverVariable2 = anchors4[offset].solverVariable;
                            int endIndex = offset + 1;
                            SolverVariable solverVariable3 = anchors4[endIndex].solverVariable;
                            ConstraintAnchor[] anchors5 = currentWidget.anchors;
                            SolverVariable solverVariable4 = anchors5[offset].solverVariable;
                            SolverVariable solverVariable5 = anchors5[endIndex].solverVariable;
                            ArrayRow row = system.createRow();
                            row.configureWeighted(previousWeight, totalWeights, currentWeight, solverVariable2, solverVariable3, solverVariable4, solverVariable5);
                            system.addRow(row);
                        }
                        previousWidget = currentWidget;
                        previousWeight = currentWeight;
                    }
                }
            }
        }

        // A single visible widget, or any packed chain, is placed as a block. The first visible
        // begin and the last visible end are centered between the targets of first's begin and
        // last's end, using the head's bias at strength 7, and only when both targets exist.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || _isChainPacked)) {
            ConstraintAnchor anchor4 = first.anchors[offset];
            int endIndex = offset + 1;
            ConstraintAnchor anchor5 = last.anchors[endIndex];
            SolverVariable solverVariable6 = anchor4.target != null ? anchor4.target.solverVariable : null;
            SolverVariable solverVariable7 = anchor5.target != null ? anchor5.target.solverVariable : null;
            ConstraintAnchor anchor6 = firstVisibleWidget.anchors[offset];
            if (lastVisibleWidget != null) {
                // The end target was already taken from last, but the end variable and margin come
                // from the last visible widget when there is one.
                anchor5 = lastVisibleWidget.anchors[endIndex];
            }
            if (solverVariable6 != null && solverVariable7 != null) {
                float bias = orientation == 0 ? horizontalChainsTail.horizontalBias : horizontalChainsTail.verticalBias;
                int beginMargin = anchor6.getMargin();
                int endMargin = anchor5.getMargin();
                system.addCentering(anchor6.solverVariable, solverVariable6, beginMargin, bias, solverVariable7, anchor5.solverVariable, endMargin, 7);
            }
        } else if (_isChainSpread && firstVisibleWidget != null) {
            // z14 is true when chainHead.position equals a positive chainHead.size; it raises
            // every spread centering from strength 5 to 8.
            boolean z14 = chainHead.size > 0 && chainHead.position == chainHead.size;
            ConstraintWidget constraintWidget3 = firstVisibleWidget;
            ConstraintWidget constraintWidget5;
            // Visits only visible widgets: each step follows nextChainMember past any widget whose
            // visibility is 8, while constraintWidget3 trails as the previous visible widget.
            for (ConstraintWidget constraintWidget4 = constraintWidget3; constraintWidget4 != null; constraintWidget4 = constraintWidget5) {
                constraintWidget5 = constraintWidget4.nextChainMember[orientation];
                while (constraintWidget5 != null && constraintWidget5.getVisibility() == 8) {
                    constraintWidget5 = constraintWidget5.nextChainMember[orientation];
                }
                // A widget with no following visible widget is handled only when it is the last
                // visible one.
                if (constraintWidget5 != null || constraintWidget4 == lastVisibleWidget) {
                    ConstraintAnchor anchor7 = constraintWidget4.anchors[offset];
                    SolverVariable solverVariable8 = anchor7.solverVariable;
                    SolverVariable solverVariable9 = anchor7.target != null ? anchor7.target.solverVariable : null;
                    // The begin side is bounded by the previous visible widget's end. For the
                    // first visible widget it is the target of first's begin anchor; a null target
                    // drops the row.
                    if (constraintWidget3 != constraintWidget4) {
                        solverVariable9 = constraintWidget3.anchors[offset + 1].solverVariable;
                    } else if (constraintWidget4 == firstVisibleWidget) {
                        ConstraintAnchor anchor8 = first.anchors[offset].target;
                        if (anchor8 != null) {
                            solverVariable9 = anchor8.solverVariable;
                        } else {
                            solverVariable9 = null;
                        }
                    }
                    int beginMargin = anchor7.getMargin();
                    int endIndex = offset + 1;
                    int endMargin = constraintWidget4.anchors[endIndex].getMargin();
                    ConstraintAnchor anchor9;
                    SolverVariable solverVariable10;
                    // The end side is the next visible widget's begin, or, for the last visible
                    // widget, the target of last's end anchor.
                    if (constraintWidget5 != null) {
                        anchor9 = constraintWidget5.anchors[offset];
                        solverVariable10 = anchor9.solverVariable;
                    } else {
                        anchor9 = last.anchors[endIndex].target;
                        if (anchor9 != null) {
                            solverVariable10 = anchor9.solverVariable;
                        } else {
                            solverVariable10 = null;
                        }
                    }
                    SolverVariable solverVariable11 = constraintWidget4.anchors[endIndex].solverVariable;
                    if (anchor9 != null) {
                        endMargin += anchor9.getMargin();
                    }
                    // The begin margin adds the previous visible widget's end margin, so 8 + 4
                    // gives 12. The first visible widget uses only its own begin margin, and the
                    // last visible one only its own end margin.
                    int margin3 = beginMargin + constraintWidget3.anchors[endIndex].getMargin();
                    if (solverVariable8 != null && solverVariable9 != null && solverVariable10 != null && solverVariable11 != null) {
                        if (constraintWidget4 == firstVisibleWidget) {
                            margin3 = firstVisibleWidget.anchors[offset].getMargin();
                        }
                        system.addCentering(solverVariable8, solverVariable9, margin3, 0.5f, solverVariable10, solverVariable11, constraintWidget4 == lastVisibleWidget ? lastVisibleWidget.anchors[endIndex].getMargin() : endMargin, z14 ? 8 : 5);
                    }
                }
                // Widgets with visibility 8 never become the previous widget, so the next visible
                // widget links past them.
                if (constraintWidget4.getVisibility() != 8) {
                    constraintWidget3 = constraintWidget4;
                }
            }
        } else if (_isChainSpreadInside && firstVisibleWidget != null) {
            // Same test as z14, here raising the strength from 4 to 8.
            boolean z15 = chainHead.size > 0 && chainHead.position == chainHead.size;
            ConstraintWidget constraintWidget8 = firstVisibleWidget;
            ConstraintWidget constraintWidget10;
            for (ConstraintWidget constraintWidget9 = constraintWidget8; constraintWidget9 != null; constraintWidget9 = constraintWidget10) {
                constraintWidget10 = constraintWidget9.nextChainMember[orientation];
                while (constraintWidget10 != null && constraintWidget10.getVisibility() == 8) {
                    constraintWidget10 = constraintWidget10.nextChainMember[orientation];
                }
                // Only inner visible widgets are centered in this loop; the first and last visible
                // ones are bounded after it.
                if (constraintWidget9 != firstVisibleWidget && constraintWidget9 != lastVisibleWidget && constraintWidget10 != null) {
                    // Setting the next widget to null makes the end side use the last visible
                    // widget's begin and this widget's own end, instead of the next widget's begin
                    // and its target.
                    if (constraintWidget10 == lastVisibleWidget) {
                        constraintWidget10 = null;
                    }
                    ConstraintAnchor anchor10 = constraintWidget9.anchors[offset];
                    SolverVariable solverVariable12 = anchor10.solverVariable;
                    if (anchor10.target != null) {
                        SolverVariable solverVariable13 = anchor10.target.solverVariable;
                    }
                    int endIndex = offset + 1;
                    SolverVariable solverVariable14 = constraintWidget8.anchors[endIndex].solverVariable;
                    int margin4 = anchor10.getMargin();
                    int endMargin = constraintWidget9.anchors[endIndex].getMargin();
                    ConstraintAnchor anchor11;
                    SolverVariable solverVariable15;
                    SolverVariable solverVariable16;
                    if (constraintWidget10 != null) {
                        anchor11 = constraintWidget10.anchors[offset];
                        solverVariable16 = anchor11.solverVariable;
                        ConstraintAnchor anchor12 = anchor11.target;
                        solverVariable15 = anchor12 != null ? anchor12.solverVariable : null;
                    } else {
                        anchor11 = lastVisibleWidget.anchors[offset];
                        if (anchor11 != null) {
                            solverVariable16 = anchor11.solverVariable;
                        } else {
                            solverVariable16 = null;
                        }
                        solverVariable15 = constraintWidget9.anchors[endIndex].solverVariable;
                    }
                    if (anchor11 != null) {
                        endMargin += anchor11.getMargin();
                    }
                    int margin5 = constraintWidget8.anchors[endIndex].getMargin() + margin4;
                    int strength = z15 ? 8 : 4;
                    if (solverVariable12 != null && solverVariable14 != null && solverVariable16 != null && solverVariable15 != null) {
                        system.addCentering(solverVariable12, solverVariable14, margin5, 0.5f, solverVariable16, solverVariable15, endMargin, strength);
                    }
                }
                if (constraintWidget9.getVisibility() != 8) {
                    constraintWidget8 = constraintWidget9;
                }
            }
            // Outer edges of a spread-inside chain: the first visible begin gets an upper bound
            // against first's begin target, and the last visible end one against last's end
            // target, both at strength 5. A lone visible widget is centered at 0.5 instead.
            ConstraintAnchor anchor13 = firstVisibleWidget.anchors[offset];
            ConstraintAnchor anchor14 = first.anchors[offset].target;
            ConstraintAnchor anchor15 = lastVisibleWidget.anchors[offset + 1];
            ConstraintAnchor anchor16 = last.anchors[offset + 1].target;
            if (anchor14 != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addLowerEqual(anchor13.solverVariable, anchor14.solverVariable, anchor13.getMargin(), 5);
                } else if (anchor16 != null) {
                    system.addCentering(anchor13.solverVariable, anchor14.solverVariable, anchor13.getMargin(), 0.5f, anchor15.solverVariable, anchor16.solverVariable, anchor15.getMargin(), 5);
                }
            }
            if (anchor16 != null && firstVisibleWidget != lastVisibleWidget) {
                system.addLowerEqual(anchor15.solverVariable, anchor16.solverVariable, -anchor15.getMargin(), 5);
            }
        }
        // For spread and spread-inside chains with more than one visible widget, the outer visible
        // edges are also centered at 0.5 and strength 5 between the chain's outside targets.
        if ((_isChainSpread || _isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
            ConstraintAnchor[] firstAnchors = firstVisibleWidget.anchors;
            ConstraintAnchor anchor17 = firstAnchors[offset];
            if (lastVisibleWidget == null) {
                lastVisibleWidget = firstVisibleWidget;
            }
            int endIndex = offset + 1;
            ConstraintAnchor anchor18 = lastVisibleWidget.anchors[endIndex];
            ConstraintAnchor anchor19 = anchor17.target;
            SolverVariable solverVariable18 = anchor19 != null ? anchor19.solverVariable : null;
            ConstraintAnchor anchor20 = anchor18.target;
            SolverVariable solverVariable19 = anchor20 != null ? anchor20.solverVariable : null;
            // When last differs from the last visible widget, the end target is taken from last's
            // end anchor instead.
            if (last != lastVisibleWidget) {
                ConstraintAnchor anchor21 = last.anchors[endIndex].target;
                solverVariable19 = anchor21 != null ? anchor21.solverVariable : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                anchor18 = firstAnchors[endIndex];
            }
            // Nothing is added unless both outside targets exist.
            if (solverVariable18 != null && solverVariable19 != null) {
                int beginMargin = anchor17.getMargin();
                int endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                system.addCentering(anchor17.solverVariable, solverVariable18, beginMargin, 0.5f, solverVariable19, anchor18.solverVariable, endMargin, 5);
            }
        }
    }

    /**
     * Applies every chain on one axis. Axis 0 uses the horizontal list and begin index 0, and any
     * other value uses the vertical list and index 2, so vertical chains work on anchors 2 and 3.
     */
    public static void applyChains(WidgetContainer container, LinearSystem system, ArrayList widgets, int axis) {
        int beginIndex;
        int chainCount;
        ChainInfo[] chainList;
        if (axis == 0) {
            chainCount = container.horizontalChainsCount;
            chainList = container.horizontalChains;
            beginIndex = 0;
        } else {
            chainCount = container.verticalChainsCount;
            chainList = container.verticalChains;
            beginIndex = 2;
        }
        // Only the first chainCount entries of the array are read.
        for (int i4 = 0; i4 < chainCount; i4++) {
            ChainInfo chain = chainList[i4];
            // compute runs for every chain, including those filtered out below, before any of its
            // fields are read.
            chain.compute();
            // A null widgets list applies every chain; otherwise only chains whose first widget is
            // in the list are applied.
            if (widgets == null || widgets.contains(chain.first)) {
                applyChainConstraints(container, system, axis, beginIndex, chain);
            }
        }
    }
}
