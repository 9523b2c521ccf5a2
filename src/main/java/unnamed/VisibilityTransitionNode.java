package unnamed;

/**
 * Layout node that measures its content and animates the reported size while the transition's
 * current state differs from its target. The intrinsic size queries pass straight through without
 * any animation.
 */
public final class VisibilityTransitionNode extends so0 implements nf0, yf0 {

    public tt1 transitionState;

    public pt1 enterTransition;

    public pt1 exitTransition;

    public pt1 changeSizeTransition;

    public sz enterData;

    public f00 exitData;

    public qg1 animationData;

    public m50 isEnabled;

    public ez transitionConfig;

    public q2 contentAlignment;

    public final qz enterModifier;

    public final qz exitModifier;

    public long lastSize;

    public VisibilityTransitionNode(tt1 transitionState, pt1 enterTransition, pt1 exitTransition, pt1 changeSizeTransition, sz enterData, f00 exitData, qg1 animationData, m50 isEnabled, ez transitionConfig) {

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
        zm.b(0, 0, 0, 0, 15);

        // Both modifiers are built once and reused on every measure. enterModifier is handed to
        // enterTransition.a and exitModifier to changeSizeTransition.a.
        this.enterModifier = new qz(this, (byte) 0);
        this.exitModifier = new qz(this, (byte) 1);
    }

    /**
     * When the state's segment matches PreEnter and Visible, the enter alignment wins and the exit
     * one is the fallback. Otherwise the order is reversed. Returns null when neither side
     * supplies one.
     */
    public final q2 resolveAlignment() {

        hh enterAlignment = null;
        hh exitAlignment = null;

        if (transitionState.f().a(cz.PreEnter, cz.Visible)) {

            if ((enterAlignment = enterData.a.c) != null) {

                if (enterAlignment.a != null) {

                    return enterAlignment.a;
                }
            }

            if ((exitAlignment = exitData.a.c) != null) {

                return exitAlignment.a;
            }

        } else {

            if ((exitAlignment = exitData.a.c) != null) {

                if (exitAlignment.a != null) {

                    return exitAlignment.a;
                }
            }

            if ((enterAlignment = enterData.a.c) != null) {

                return enterAlignment.a;
            }
        }

        return null;
    }

    @Override
    public final int F(em0 measureScope, nn0 constraints, int height) {

        return constraints.X(height);
    }

    @Override
    public final tn0 e(un0 measureScope, nn0 addedConstraints, long lookaheadConstraints) {

        // Once current and target agree, the cached alignment is cleared so the next transition
        // resolves it afresh. Mid-transition it is resolved only once, falling back to o2.f.
        if (this.transitionState.c() == this.transitionState.d.getValue()) {

            this.contentAlignment = null;

        } else {

            if (this.contentAlignment == null) {

                q2 resolvedAlignment = this.resolveAlignment();

                if (resolvedAlignment == null) {

                    resolvedAlignment = o2.f;
                }

                this.contentAlignment = resolvedAlignment;
            }
        }


        // When measureScope.s() holds, the content is measured as is, and its size becomes the
        // target used by later passes.
        if (measureScope.s()) {

            final r11 placeable = addedConstraints.e(lookaheadConstraints);

            // Packs width into the high 32 bits and height into the low 32 bits, so 100 by 40
            // gives (100L << 32) | 40. The mask stops a negative height from filling the high
            // bits.
            this.lastSize = (long) placeable.e << 32 | (long) placeable.f & 0xFFFFFFFFL;

            return measureScope.i0(
                (int) (this.lastSize >> 32),
                (int) (this.lastSize & 0xFFFFFFFFL),
                xy.e,
                new ea(placeable, (byte) 1)
            );
        }

        // isEnabled is read on every measure. When it is false, every animation below is skipped.
        if ((Boolean) this.isEnabled.a()) {

            // These locals come from transitionConfig and shadow the node fields of the same
            // names. Only the code after them uses the node fields.
            final ez config = this.transitionConfig;

            final pt1 enterTransition = config.a;
            final qg1 animationData = config.b;
            final pt1 exitTransition = config.c;
            final tt1 transitionState = config.d;
            final sz enterData = config.e;
            final f00 exitData = config.f;
            final pt1 changeSizeTransition = config.g;

            ot1 enterModifierAnimation = null;

            if (enterTransition != null) {

                ax enterSize = new ax(enterData, exitData, (byte) 1);

                Float enterAlpha = null;

                if (animationData.a()) {

                    enterAlpha = animationData.f;
                }

                enterModifierAnimation = enterTransition.a(enterSize, enterAlpha, null, new gz(enterData, exitData, animationData));
            }

            ot1 exitModifierAnimation = null;

            if (exitTransition != null) {

                ca exitSize = new ca(enterData, exitData);

                Float endAlpha = null;
                pa endRotation = null;

                if (animationData.a()) {

                    endAlpha = animationData.g;
                }

                if (animationData.a()) {

                    // a missing or NaN value falls back to zero
                    float rotation = 0.0F;
                    final rw1 rotationSource = animationData.j;

                    if (rotationSource != null) {

                        final float value = rotationSource.b();

                        if (!Float.isNaN(value)) {

                            rotation = value;
                        }
                    }

                    endRotation = new pa(rotation);
                }

                exitModifierAnimation = exitTransition.a(
                    exitSize, endAlpha, endRotation, new iz(enterData, exitData, animationData, (byte) 0)
                );
            }

            transitionState.c();

            ot1 changeSizeAnimation = null;

            if (changeSizeTransition != null) {

                ca enterSize = ca.k;

                kt1 enterScale = null;

                if (animationData.a()) {

                    enterScale = new kt1(animationData.h);
                }

                changeSizeAnimation = changeSizeTransition.a(
                    enterSize, enterScale, null, new iz(enterData, exitData, animationData, (byte) 1)
                );
            }


            final hz changeOffsetReversedWrapper = new hz(
                animationData, enterModifierAnimation, exitModifierAnimation, changeSizeAnimation
            );


            final r11 placeable = addedConstraints.e(lookaheadConstraints);

            final long placeableSize = (long) placeable.e << 32 | (long) placeable.f & 0xFFFFFFFFL;

            // While lastSize still holds the sentinel, this measurement serves as the target.
            final long targetSize = yc0.a(this.lastSize, -9223372034707292160L) ? placeableSize : this.lastSize;


            ot1 enterAnimation = null;

            if (this.enterTransition != null) {

                enterAnimation = this.enterTransition.a(this.enterModifier, null, null,
                    new pz(this, targetSize, (byte) 0));
            }

            // Without an enter transition, the content's measured size is used unchanged.
            final long unconstrainedContentSize = enterAnimation != null ?
                ((yc0) enterAnimation.getValue()).a : placeableSize;

            final long initialScale = zm.d(lookaheadConstraints, unconstrainedContentSize);


            long unconstrainedExitContentSize = 0L;

            if (this.exitTransition != null) {

                unconstrainedExitContentSize = ((rc0) this.exitTransition.a(
                    ca.n, null, null, new pz(this, targetSize, (byte) 2)
                ).getValue()).a;
            }


            ot1 changeAnimation = null;

            if (this.changeSizeTransition != null) {

                rc0 enterSize = null;
                qa scale = null;

                if (this.animationData.a()) {

                    enterSize = new rc0(this.animationData.i);
                }

                if (this.animationData.a()) {

                    // NaN components fall back to zero, as the rotation does above.
                    float horizontal = pw1.b(0L);

                    if (Float.isNaN(horizontal)) {

                        horizontal = 0.0F;
                    }

                    float vertical = pw1.c(0L);

                    if (Float.isNaN(vertical)) {

                        vertical = 0.0F;
                    }

                    scale = new qa(horizontal, vertical);
                }

                changeAnimation = this.changeSizeTransition.a(
                    this.exitModifier, enterSize, scale, new pz(this, targetSize, (byte) 1)
                );

            }


            // Reports initialScale as the size. The placement block receives the measured size,
            // the target size and the exit size so it can place the content within that area.
            return measureScope.i0(
                (int) (initialScale >> 32), (int) (initialScale & 0xFFFFFFFFL), xy.e,
                new oz(
                    this, changeAnimation, placeableSize, targetSize, initialScale,
                    placeable, unconstrainedExitContentSize, changeOffsetReversedWrapper
                )
            );

        } else {

            // When disabled, the content is measured and reported at its own size with no
            // animation.
            final r11 placeable = addedConstraints.e(lookaheadConstraints);

            return measureScope.i0(
                placeable.e, placeable.f, xy.e,
                new ea(placeable, (byte) 2)
            );
        }
    }

    @Override
    public final int R(em0 measureScope, nn0 constraints, int height) {

        return constraints.O(height);
    }

    @Override
    public final int f(em0 measureScope, nn0 constraints, int width) {

        return constraints.W(width);
    }

    @Override
    public final int n(em0 measureScope, nn0 constraints, int width) {

        return constraints.f(width);
    }

    /**
     * getClass only forces a NullPointerException if animationData is null. Nothing else happens
     * here.
     */
    @Override
    public final void o(pf0 scope) {

        this.animationData.getClass();
    }

    /**
     * Resetting to the sentinel makes the next measure treat the size as unrecorded.
     */
    @Override
    public final void J0() {

        this.lastSize = -9223372034707292160L;
    }
}
