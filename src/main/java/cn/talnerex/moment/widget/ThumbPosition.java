/*
 * Animated property holder for SwitchAnimator. setPosition mirrors incoming values against
 * switchTravel in left-to-right layouts when the target is unchecked, and in right-to-left layouts
 * when it is checked; for example, travel 40 and value 15 store 25.
 */
package cn.talnerex.moment.widget;

class ThumbPosition {

	final SwitchAnimator owner;
	private int position;

	public ThumbPosition(SwitchAnimator owner, int position) {

		this.owner = owner;
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int value) {
		// mirror the value according to layout direction and target state
		if (!owner.switchView.isRtl()) {
			if (!owner.targetChecked) {
				value = owner.switchView.switchTravel - value;
			}
		} else if (owner.targetChecked) {
			value = owner.switchView.switchTravel - value;
		}
		position = value;
	}
}
