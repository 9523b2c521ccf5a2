/*
 * Layout modifier node that animates content in and out of view. On each measure it caches the
 * content alignment for an ongoing transition and then takes one of three paths. In lookahead it
 * records the child's size. When isEnabled returns true it builds graphics-layer animations from
 * transitionConfig and size animations from its own deferred animations, then lays out at the
 * animated, constrained size; otherwise it lays out at the child's size. The size recorded in
 * lookahead is the target for later size animations until onReset clears it, and intrinsic
 * measurements go straight to the child.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class VisibilityTransitionNode extends ModifierNode implements LayoutModifierNode, LayoutAwareModifierNode {

    public Transition transitionState;

    public DeferredAnimation enterTransition;

    public DeferredAnimation exitTransition;

    public DeferredAnimation changeSizeTransition;

    public EnterTransition enterData;

    public ExitTransition exitData;

    public GraphicsLayerSettings animationData;

    /**
     * Queried on every non-lookahead measure; when it returns false the child is measured and
     * placed without any animation.
     */
    public Function0 isEnabled;

    /**
     * Holds the second set of transition inputs, from which measure builds the alpha, rotation and
     * scale layer animations.
     */
    public TransitionConfig transitionConfig;

    /**
     * Alignment resolved once per transition; measure clears it when the current and target states
     * match.
     */
    public LayoutAlignment contentAlignment;

    /**
     * Both lambda bundles wrap this node with selector 0 or 1; enterModifier is the spec for this
     * node's enter animation and exitModifier the spec for its change-size animation.
     */
    public final EnterExitLambdas enterModifier;

    public final EnterExitLambdas exitModifier;

    /**
     * Child size from the last lookahead pass, with width in the high 32 bits and height in the
     * low 32, or the no-size sentinel set here and by onReset.
     */
    public long lastSize;

    public VisibilityTransitionNode(Transition transitionState, DeferredAnimation enterTransition, DeferredAnimation exitTransition, DeferredAnimation changeSizeTransition, EnterTransition enterData, ExitTransition exitData, GraphicsLayerSettings animationData, Function0 isEnabled, TransitionConfig transitionConfig) {

        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeSizeTransition = changeSizeTransition;
        this.enterData = enterData;
        this.exitData = exitData;
        this.animationData = animationData;
        this.isEnabled = isEnabled;
        this.transitionConfig = transitionConfig;

        // marks that no size has been recorded yet
        this.lastSize = -9223372034707292160L;
        ConstraintsFactory.constraints(0, 0, 0, 0, 15);

        this.enterModifier = new EnterExitLambdas(this, (byte) 0);
        this.exitModifier = new EnterExitLambdas(this, (byte) 1);
    }

    /**
     * Chooses the change-size alignment for the current direction. Moving from PreEnter to Visible
     * prefers the enter side's non-null alignment and otherwise returns the exit side's, which may
     * itself be null; any other segment tries exit first, then enter. Returns null when the
     * fallback side has no change-size data.
     */
    public final LayoutAlignment resolveAlignment() {

        ChangeSize enterAlignment = null;
        ChangeSize exitAlignment = null;

        if (transitionState.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {

            if ((enterAlignment = enterData.data.changeSize) != null) {

                if (enterAlignment.alignment != null) {

                    return enterAlignment.alignment;
                }
            }

            if ((exitAlignment = exitData.data.changeSize) != null) {

                return exitAlignment.alignment;
            }

        } else {

            if ((exitAlignment = exitData.data.changeSize) != null) {

                if (exitAlignment.alignment != null) {

                    return exitAlignment.alignment;
                }
            }

            if ((enterAlignment = enterData.data.changeSize) != null) {

                return enterAlignment.alignment;
            }
        }

        return null;
    }

    /**
     * Intrinsic queries pass through to the child unchanged; this method and R, f and n below each
     * forward the given size to one child intrinsic call.
     */
    @Override
    public final int F(IntrinsicMeasureScope measureScope, Measurable constraints, int height) {

        return constraints.X(height);
    }

    /**
     * Measures along one of three paths: lookahead, enabled animation or plain pass-through; the
     * alignment step before them runs on every path.
     */
    @Override
    public final MeasureResultHandle measure(LayoutMeasureScope measureScope, Measurable addedConstraints, long lookaheadConstraints) {

        // Once current and target agree, the cached alignment is cleared so the next transition
        // resolves it afresh. Mid-transition it is resolved only once, falling back to NodeSettersAndAlignments.f.
        if (this.transitionState.getCurrentState() == this.transitionState.targetState.getValue()) {

            this.contentAlignment = null;

        } else {

            if (this.contentAlignment == null) {

                LayoutAlignment resolvedAlignment = this.resolveAlignment();

                if (resolvedAlignment == null) {

                    resolvedAlignment = NodeSettersAndAlignments.enterExitDefaultAlignment;
                }

                this.contentAlignment = resolvedAlignment;
            }
        }


        // Lookahead reports the child's own size and stores it packed, e.g. a 120 by 40 child
        // gives (120 << 32) | 40, which the later main pass uses as targetSize.
        if (measureScope.isLookingAhead()) {

            final Placeable placeable = addedConstraints.measure(lookaheadConstraints);

            // Masking the height keeps its sign bits from spilling into the width half.
            this.lastSize = (long) placeable.width << 32 | (long) placeable.height & 0xFFFFFFFFL;

            return measureScope.layout(
                (int) (this.lastSize >> 32),
                (int) (this.lastSize & 0xFFFFFFFFL),
                EmptyAlignmentLines.alignmentLines,
                new PlacementBlocks(placeable, (byte) 1)
            );
        }

        if ((Boolean) this.isEnabled.invoke()) {

            final TransitionConfig config = this.transitionConfig;

            final DeferredAnimation enterTransition = config.enterTransition;
            final GraphicsLayerSettings animationData = config.animationData;
            final DeferredAnimation exitTransition = config.exitTransition;
            final Transition transitionState = config.transitionState;
            final EnterTransition enterData = config.enterData;
            final ExitTransition exitData = config.exitData;
            final DeferredAnimation changeSizeTransition = config.changeSizeTransition;

            AnimatedValue enterModifierAnimation = null;

            // The enter layer animation exists only when the config has an enter transition, and
            // its alpha target is passed only when animationData is set.
            if (enterTransition != null) {

                EnterExitSpecLambdas enterSize = new EnterExitSpecLambdas(enterData, exitData, (byte) 1);

                Float enterAlpha = null;

                if (animationData.isSet()) {

                    enterAlpha = animationData.enterAlpha;
                }

                enterModifierAnimation = enterTransition.animate(enterSize, enterAlpha, null, new EnterExitTargetValue(enterData, exitData, animationData));
            }

            AnimatedValue exitModifierAnimation = null;

            // Exit alpha and rotation targets are supplied only when animationData is set;
            // otherwise both are passed as null.
            if (exitTransition != null) {

                TransitionSpecLambda exitSize = new TransitionSpecLambda(enterData, exitData);

                Float endAlpha = null;
                FloatTargetValue endRotation = null;

                if (animationData.isSet()) {

                    endAlpha = animationData.exitAlpha;
                }

                if (animationData.isSet()) {

                    // a missing or NaN value falls back to zero
                    float rotation = 0.0F;
                    final RotationSource rotationSource = animationData.rotation;

                    if (rotationSource != null) {

                        final float value = rotationSource.getRotation();

                        if (!Float.isNaN(value)) {

                            rotation = value;
                        }
                    }

                    endRotation = new FloatTargetValue(rotation);
                }

                exitModifierAnimation = exitTransition.animate(
                    exitSize, endAlpha, endRotation, new EnterExitLayerLambdas(enterData, exitData, animationData, (byte) 0)
                );
            }

            transitionState.getCurrentState();

            AnimatedValue changeSizeAnimation = null;

            // The change-size layer animation uses the shared changeSizeSpec and, when
            // animationData is set, a transform origin built from its scale.
            if (changeSizeTransition != null) {

                TransitionSpecLambda enterSize = TransitionSpecLambda.changeSizeSpec;

                TransformOrigin enterScale = null;

                if (animationData.isSet()) {

                    enterScale = new TransformOrigin(animationData.scale);
                }

                changeSizeAnimation = changeSizeTransition.animate(
                    enterSize, enterScale, null, new EnterExitLayerLambdas(enterData, exitData, animationData, (byte) 1)
                );
            }


            // Bundles the layer animations, any of which may be null, with animationData for use
            // at placement.
            final GraphicsLayerBlock changeOffsetReversedWrapper = new GraphicsLayerBlock(
                animationData, enterModifierAnimation, exitModifierAnimation, changeSizeAnimation
            );


            final Placeable placeable = addedConstraints.measure(lookaheadConstraints);

            final long placeableSize = (long) placeable.width << 32 | (long) placeable.height & 0xFFFFFFFFL;

            // Before any lookahead size is recorded, the freshly measured child size serves as the
            // target for the size animations.
            final long targetSize = BoxedIntSize.equals(this.lastSize, -9223372034707292160L) ? placeableSize : this.lastSize;


            AnimatedValue enterAnimation = null;

            if (this.enterTransition != null) {

                enterAnimation = this.enterTransition.animate(this.enterModifier, null, null,
                    new TargetSizeLambdas(this, targetSize, (byte) 0));
            }

            // Without this node's enter transition, the content size is simply the measured child
            // size.
            final long unconstrainedContentSize = enterAnimation != null ?
                ((BoxedIntSize) enterAnimation.getValue()).packedValue : placeableSize;

            // The animated size is constrained by lookaheadConstraints and becomes this node's
            // reported width and height.
            final long initialScale = ConstraintsFactory.constrain(lookaheadConstraints, unconstrainedContentSize);


            long unconstrainedExitContentSize = 0L;

            // The exit size stays 0 without an exit transition; otherwise it is the exit
            // animation's current packed value toward targetSize.
            if (this.exitTransition != null) {

                unconstrainedExitContentSize = ((PackedSizeValue) this.exitTransition.animate(
                    TransitionSpecLambda.exitSizeSpec, null, null, new TargetSizeLambdas(this, targetSize, (byte) 2)
                ).getValue()).packedValue;
            }


            AnimatedValue changeAnimation = null;

            // The change-size animation gets a size target and a pivot pair only when
            // animationData is set, and a NaN pivot fraction becomes 0.
            if (this.changeSizeTransition != null) {

                PackedSizeValue enterSize = null;
                FloatPairTarget scale = null;

                if (this.animationData.isSet()) {

                    enterSize = new PackedSizeValue(this.animationData.size);
                }

                if (this.animationData.isSet()) {

                    float horizontal = TransformOriginFractions.pivotFractionX(0L);

                    if (Float.isNaN(horizontal)) {

                        horizontal = 0.0F;
                    }

                    float vertical = TransformOriginFractions.pivotFractionY(0L);

                    if (Float.isNaN(vertical)) {

                        vertical = 0.0F;
                    }

                    scale = new FloatPairTarget(horizontal, vertical);
                }

                changeAnimation = this.changeSizeTransition.animate(
                    this.exitModifier, enterSize, scale, new TargetSizeLambdas(this, targetSize, (byte) 1)
                );

            }


            // The placement block gets the change animation, the raw child size, targetSize, the
            // constrained size, the exit size and the layer bundle, which it uses to position and
            // draw the child.
            return measureScope.layout(
                (int) (initialScale >> 32), (int) (initialScale & 0xFFFFFFFFL), EmptyAlignmentLines.alignmentLines,
                new TransitionPlacementBlock(
                    this, changeAnimation, placeableSize, targetSize, initialScale,
                    placeable, unconstrainedExitContentSize, changeOffsetReversedWrapper
                )
            );

        } else {

            // Disabled: the child is measured and laid out at its own size with no animation.
            final Placeable placeable = addedConstraints.measure(lookaheadConstraints);

            return measureScope.layout(
                placeable.width, placeable.height, EmptyAlignmentLines.alignmentLines,
                new PlacementBlocks(placeable, (byte) 2)
            );
        }
    }

    @Override
    public final int R(IntrinsicMeasureScope measureScope, Measurable constraints, int height) {

        return constraints.O(height);
    }

    @Override
    public final int f(IntrinsicMeasureScope measureScope, Measurable constraints, int width) {

        return constraints.W(width);
    }

    @Override
    public final int n(IntrinsicMeasureScope measureScope, Measurable constraints, int width) {

        return constraints.f(width);
    }

    @Override
    public final void onPlaced(LayoutCoordinates scope) {

        this.animationData.getClass();
    }

    /**
     * Restoring the sentinel makes the next enabled measure fall back to the freshly measured
     * child size.
     */
    @Override
    public final void onReset() {

        this.lastSize = -9223372034707292160L;
    }
}
