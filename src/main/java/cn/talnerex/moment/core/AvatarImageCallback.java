/*
 * Transition listener that, when run, asks the owning AvatarImageTarget to swap the given
 * CrossFadeDrawable for its plain circular image, but only if that transition is still the
 * drawable the view shows.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.drawable.CircleDrawable;
import cn.talnerex.moment.drawable.CrossFadeDrawable;
import cn.talnerex.moment.ui.drawable.TransitionListener;

final class AvatarImageCallback implements TransitionListener {
	private final AvatarImageTarget owner;
	private final CrossFadeDrawable transition;
	private final CircleDrawable image;

	private AvatarImageCallback(AvatarImageTarget owner, CrossFadeDrawable transition, CircleDrawable image) {
		this.owner = owner;
		this.transition = transition;
		this.image = image;
	}

	public static TransitionListener create(AvatarImageTarget owner, CrossFadeDrawable transition, CircleDrawable image) {
		return new AvatarImageCallback(owner, transition, image);
	}

	@Override public void run() {
		owner.applyIfCurrent(transition, image);
	}
}
