/*
 * Carries the look of a story group as one value object: icon border colors, icon size, corners
 * and background, pin and title colors, title typeface, text size and line counts, title
 * visibility, group size and a view source. Callers fill the nested Builder through chained
 * setters and call build(), which passes every builder field to the single constructor, using null
 * for any setter that was never called. After that the fields are only read, through the
 * get-prefixed accessors or the shorter alias methods that forward to them. equals, hashCode and
 * toString cover all nineteen fields in the same order, so two stylings built from equal inputs
 * compare and hash alike.
 */
package common;

import android.graphics.Typeface;

import com.fentavio.storyly.StoryGroupAnimation;
import com.fentavio.storyly.StoryGroupSize;
import o.StoryGroupViewSource;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Any field may be null, because build() hands over null for each unset setting, so every reader
 * has to handle a missing value rather than assume a default.
 */
public final class StorylyStoryGroupStyling {
    /**
     * Fields are declared between the getters rather than grouped, but only the constructor
     * assigns any of them, so an instance keeps the references it was built with.
     */
    private List<Integer> iconBorderColorSeen;

    public final List<Integer> getIconBorderColorSeen() {
        return this.iconBorderColorSeen;
    }

    public final List<Integer> getIconBorderColorNotSeen() {
        return this.iconBorderColorNotSeen;
    }

    private List<Integer> iconBorderColorNotSeen;

    public final Integer getIconWidth() {
        return this.iconWidth;
    }

    public final Integer getIconBackgroundColor() {
        return this.iconBackgroundColor;
    }

    private Integer iconBackgroundColor;

    public final Integer getIconHeight() {
        return this.iconHeight;
    }

    private Integer iconHeight;

    public final Integer getIconCornerRadius() {
        return this.iconCornerRadius;
    }

    private Integer iconWidth;

    public final String getIconThematicImageLabel() {
        return this.iconThematicImageLabel;
    }

    private Integer iconCornerRadius;

    public final StoryGroupAnimation getIconBorderAnimation() {
        return this.iconBorderAnimation;
    }

    private String iconThematicImageLabel;

    public final Integer getTitleSeenColor() {
        return this.titleSeenColor;
    }

    private StoryGroupAnimation iconBorderAnimation;

    public final Integer getTitleNotSeenColor() {
        return this.titleNotSeenColor;
    }

    public final Integer getPinIconColor() {
        return this.pinIconColor;
    }

    private Integer pinIconColor;

    public final Typeface getTitleTypeface() {
        return this.titleTypeface;
    }

    private Integer titleSeenColor;

    public final Integer getTitleLineCount() {
        return this.titleLineCount;
    }

    private Integer titleNotSeenColor;

    /**
     * Reads titleMinLineCount, which the constructor fills from its parameter titleMinLineValue,
     * so this getter, the field and that parameter carry three different names for one value.
     */
    public final Integer getTitleMinLineCountValue() {
        return this.titleMinLineCount;
    }

    private Typeface titleTypeface;

    public final Integer getTitleMaxLineCount() {
        return this.titleMaxLineCount;
    }

    /**
     * A Kotlin Pair of two Integers, kept exactly as given; it takes part in equals, hashCode and
     * toString like every other field.
     */
    private Pair<Integer, Integer> titleTextSize;

    /**
     * Returns the boxed Boolean, which is null when setIsTitleVisible was never called, so
     * unboxing it straight into a boolean would throw a NullPointerException.
     */
    public final Boolean isTitleVisible() {
        return this.isTitleVisible;
    }

    private Integer titleLineCount;

    public final StoryGroupSize getSize() {
        return this.size;
    }

    private Integer titleMinLineCount;

    public final StoryGroupViewSource getGroupViewFactory() {
        return this.groupViewFactory;
    }

    private Integer titleMaxLineCount;

    private Boolean isTitleVisible;

    private StoryGroupSize size;

    private StoryGroupViewSource groupViewFactory;

    /**
     * Stores every argument as given, with no copying or null checks. The two border color lists
     * are kept by reference, so later changes to the caller's list show up in this object and
     * alter its hash.
     */
    // The names the story list's cover resolvers (o.SizeResolver, o.BaseCoverSetting) read the
    // styling by.
    public final StoryGroupSize storyGroupSize() {
        // Each alias forwards to the matching getter rather than reading the field, so the getter
        // is the single place to change what both names return.
        return getSize();
    }

    public final Integer height() {
        return getIconHeight();
    }

    public final Integer width() {
        return getIconWidth();
    }

    public final Integer borderRadius() {
        return getIconCornerRadius();
    }

    public final Integer backgroundColor() {
        return getIconBackgroundColor();
    }

    /**
     * The text colors returned here and in textUnseenColor are the title colors set with
     * setTitleSeenColor and setTitleNotSeenColor.
     */
    public final Integer textSeenColor() {
        return getTitleSeenColor();
    }

    public final Integer textUnseenColor() {
        return getTitleNotSeenColor();
    }

    public final String thematicIconLabel() {
        return getIconThematicImageLabel();
    }

    public final List<Integer> borderSeenColors() {
        return getIconBorderColorSeen();
    }

    public final List<Integer> borderUnseenColors() {
        return getIconBorderColorNotSeen();
    }

    public final StoryGroupAnimation borderAnimation() {
        return getIconBorderAnimation();
    }

    /**
     * Returns the value set with setPinIconColor; there is no separate pin background field behind
     * this name.
     */
    public final Integer pinBackgroundColor() {
        return getPinIconColor();
    }

    public final Typeface typeface() {
        return getTitleTypeface();
    }

    /**
     * Takes nineteen positional arguments, ten of them Integer, so swapping two Integer arguments
     * still compiles and silently stores values in the wrong fields; Builder.build passes them in
     * exactly this order.
     */
    public StorylyStoryGroupStyling(List<Integer> iconBorderColorSeen, List<Integer> iconBorderColorNotSeen, Integer iconBackgroundColor, Integer iconHeight, Integer iconWidth, Integer iconCornerRadius, String iconThematicImageLabel, StoryGroupAnimation iconBorderAnimation, Integer pinIconColor, Integer titleSeenColor, Integer titleNotSeenColor, Typeface titleTypeface, Pair<Integer, Integer> titleTextSize, Integer titleLineCount, Integer titleMinLineValue, Integer titleMaxLineCount, Boolean isTitleVisible, StoryGroupSize size, StoryGroupViewSource groupViewFactory) {
        super();
        this.iconBorderColorSeen = iconBorderColorSeen;
        this.iconBorderColorNotSeen = iconBorderColorNotSeen;
        this.iconBackgroundColor = iconBackgroundColor;
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
        this.iconCornerRadius = iconCornerRadius;
        this.iconThematicImageLabel = iconThematicImageLabel;
        this.iconBorderAnimation = iconBorderAnimation;
        this.pinIconColor = pinIconColor;
        this.titleSeenColor = titleSeenColor;
        this.titleNotSeenColor = titleNotSeenColor;
        this.titleTypeface = titleTypeface;
        this.titleTextSize = titleTextSize;
        this.titleLineCount = titleLineCount;
        this.titleMinLineCount = titleMinLineValue;
        this.titleMaxLineCount = titleMaxLineCount;
        this.isTitleVisible = isTitleVisible;
        this.size = size;
        this.groupViewFactory = groupViewFactory;
    }

    /**
     * Returns true at once for the same object, then rejects anything that is not an instance,
     * including null since instanceof is false for null, then compares field by field and stops at
     * the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof StorylyStoryGroupStyling)) {
            return false;
        }
        // Intrinsics.areEqual is null-aware: two nulls are equal, a single null is not, otherwise
        // it calls equals, so two lists match only when they hold equal elements in the same
        // order.
        if(!Intrinsics.areEqual(this.iconBorderColorSeen, ((StorylyStoryGroupStyling)other).iconBorderColorSeen)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconBorderColorNotSeen, ((StorylyStoryGroupStyling)other).iconBorderColorNotSeen)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconBackgroundColor, ((StorylyStoryGroupStyling)other).iconBackgroundColor)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconHeight, ((StorylyStoryGroupStyling)other).iconHeight)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconWidth, ((StorylyStoryGroupStyling)other).iconWidth)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconCornerRadius, ((StorylyStoryGroupStyling)other).iconCornerRadius)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconThematicImageLabel, ((StorylyStoryGroupStyling)other).iconThematicImageLabel)) {
            return false;
        }
        // The animation, like size further down, is compared by reference with != instead of
        // areEqual, so two distinct objects that are equal under equals would still count as
        // different here.
        if(this.iconBorderAnimation != ((StorylyStoryGroupStyling)other).iconBorderAnimation) {
            return false;
        }
        if(!Intrinsics.areEqual(this.pinIconColor, ((StorylyStoryGroupStyling)other).pinIconColor)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleSeenColor, ((StorylyStoryGroupStyling)other).titleSeenColor)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleNotSeenColor, ((StorylyStoryGroupStyling)other).titleNotSeenColor)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleTypeface, ((StorylyStoryGroupStyling)other).titleTypeface)) {
            return false;
        }
        // Kotlin Pair equality compares both components, so a pair (12, 2) matches another (12, 2)
        // even when they are different Pair objects.
        if(!Intrinsics.areEqual(this.titleTextSize, ((StorylyStoryGroupStyling)other).titleTextSize)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleLineCount, ((StorylyStoryGroupStyling)other).titleLineCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleMinLineCount, ((StorylyStoryGroupStyling)other).titleMinLineCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleMaxLineCount, ((StorylyStoryGroupStyling)other).titleMaxLineCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.isTitleVisible, ((StorylyStoryGroupStyling)other).isTitleVisible)) {
            return false;
        }
        if(this.size != ((StorylyStoryGroupStyling)other).size) {
            return false;
        }
        // The view source is compared through its own equals; if its class does not override
        // equals, this falls back to identity.
        if(!Intrinsics.areEqual(this.groupViewFactory, ((StorylyStoryGroupStyling)other).groupViewFactory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Integer> seen = this.iconBorderColorSeen;
        // Starts at 0 and is replaced only when the view source is non-null, which gives the same
        // null-to-zero rule as the ternaries around it.
        int factoryHash = 0;
        int seenHash = seen == null ? 0 : seen.hashCode();
        List<Integer> notSeen = this.iconBorderColorNotSeen;
        int notSeenHash = notSeen == null ? 0 : notSeen.hashCode();
        Integer backgroundColor = this.iconBackgroundColor;
        int backgroundColorHash = backgroundColor == null ? 0 : backgroundColor.hashCode();
        Integer height = this.iconHeight;
        int heightHash = height == null ? 0 : height.hashCode();
        Integer width = this.iconWidth;
        int widthHash = width == null ? 0 : width.hashCode();
        Integer cornerRadius = this.iconCornerRadius;
        int cornerRadiusHash = cornerRadius == null ? 0 : cornerRadius.hashCode();
        String label = this.iconThematicImageLabel;
        int labelHash = label == null ? 0 : label.hashCode();
        StoryGroupAnimation animation = this.iconBorderAnimation;
        int animationHash = animation == null ? 0 : animation.hashCode();
        Integer pinColor = this.pinIconColor;
        int pinColorHash = pinColor == null ? 0 : pinColor.hashCode();
        Integer titleSeen = this.titleSeenColor;
        int titleSeenHash = titleSeen == null ? 0 : titleSeen.hashCode();
        Integer titleNotSeen = this.titleNotSeenColor;
        int titleNotSeenHash = titleNotSeen == null ? 0 : titleNotSeen.hashCode();
        Typeface typeface = this.titleTypeface;
        int typefaceHash = typeface == null ? 0 : typeface.hashCode();
        Pair<Integer, Integer> textSize = this.titleTextSize;
        int textSizeHash = textSize == null ? 0 : textSize.hashCode();
        Integer lineCount = this.titleLineCount;
        int lineCountHash = lineCount == null ? 0 : lineCount.hashCode();
        Integer minLineCount = this.titleMinLineCount;
        int minLineCountHash = minLineCount == null ? 0 : minLineCount.hashCode();
        Integer maxLineCount = this.titleMaxLineCount;
        int maxLineCountHash = maxLineCount == null ? 0 : maxLineCount.hashCode();
        Boolean titleVisible = this.isTitleVisible;
        int titleVisibleHash = titleVisible == null ? 0 : titleVisible.hashCode();
        StoryGroupSize groupSize = this.size;
        int sizeHash = groupSize == null ? 0 : groupSize.hashCode();
        StoryGroupViewSource factory = this.groupViewFactory;
        if(factory != null) {
            factoryHash = factory.hashCode();
        }
        // Folds from left to right: each step multiplies the running total by 31 and adds the next
        // field's hash, and int overflow wraps around without error. With every field null the
        // result is 0. If only sizeHash is 2 and factoryHash is 5, the last two steps give 2 * 31
        // + 5 = 67. The seen-list hash ends up multiplied by 31 eighteen times.
        return (((((((((((((((((seenHash * 31 + notSeenHash) * 31 + backgroundColorHash) * 31 + heightHash) * 31 + widthHash) * 31 + cornerRadiusHash) * 31 + labelHash) * 31 + animationHash) * 31 + pinColorHash) * 31 + titleSeenHash) * 31 + titleNotSeenHash) * 31 + typefaceHash) * 31 + textSizeHash) * 31 + lineCountHash) * 31 + minLineCountHash) * 31 + maxLineCountHash) * 31 + titleVisibleHash) * 31 + sizeHash) * 31 + factoryHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StorylyStoryGroupStyling(iconBorderColorSeen=");
        builder.append(this.iconBorderColorSeen);
        builder.append(", iconBorderColorNotSeen=");
        builder.append(this.iconBorderColorNotSeen);
        builder.append(", iconBackgroundColor=");
        builder.append(this.iconBackgroundColor);
        builder.append(", iconHeight=");
        builder.append(this.iconHeight);
        builder.append(", iconWidth=");
        builder.append(this.iconWidth);
        builder.append(", iconCornerRadius=");
        builder.append(this.iconCornerRadius);
        builder.append(", iconThematicImageLabel=");
        builder.append(this.iconThematicImageLabel);
        builder.append(", iconBorderAnimation=");
        builder.append(this.iconBorderAnimation);
        builder.append(", pinIconColor=");
        builder.append(this.pinIconColor);
        builder.append(", titleSeenColor=");
        builder.append(this.titleSeenColor);
        builder.append(", titleNotSeenColor=");
        builder.append(this.titleNotSeenColor);
        builder.append(", titleTypeface=");
        builder.append(this.titleTypeface);
        builder.append(", titleTextSize=");
        builder.append(this.titleTextSize);
        builder.append(", titleLineCount=");
        builder.append(this.titleLineCount);
        builder.append(", titleMinLineCount=");
        builder.append(this.titleMinLineCount);
        builder.append(", titleMaxLineCount=");
        builder.append(this.titleMaxLineCount);
        builder.append(", isTitleVisible=");
        builder.append(this.isTitleVisible);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", groupViewFactory=");
        builder.append(this.groupViewFactory);
        // Closes the parenthesis opened right after the class name in the first append.
        builder.append(')');
        return builder.toString();
    }
	
	/**
	 * Collects settings one call at a time. Every field starts null and stays null until its
	 * setter is called, and each setter returns this so the calls can be chained. build() reads
	 * the fields without clearing them, so one builder can be reused, and later setter calls
	 * affect only the stylings built after them.
	 */
	public static final class Builder {
		private List<Integer> iconBorderColorSeen;
		private List<Integer> iconBorderColorNotSeen;
		private Integer iconBackgroundColor;
		private Integer iconHeight;
		private Integer iconWidth;
		private Integer iconCornerRadius;
		private String iconThematicImageLabel;
		private StoryGroupAnimation iconBorderAnimation;
		private Integer pinIconColor;
		private Integer titleSeenColor;
		private Integer titleNotSeenColor;
		private Typeface titleTypeface;
		private Pair<Integer, Integer> titleTextSize;
		private Integer titleLineCount;
		private Integer titleMinLineCount;
		private Integer titleMaxLineCount;
		private Boolean isTitleVisible;
		private StoryGroupSize size;
		private StoryGroupViewSource groupViewFactory;

		public Builder() {
			super();
		}

		public final Builder setIconBorderColorSeen(List<Integer> colors) {
			// checkNotNullParameter throws at once, naming the parameter, if colors is null, so a
			// null border list can reach the styling only when this setter is never called.
			Intrinsics.checkNotNullParameter(colors, "colors");
			this.iconBorderColorSeen = colors;
			return this;
		}

		public final Builder setIconBorderColorNotSeen(List<Integer> colors) {
			Intrinsics.checkNotNullParameter(colors, "colors");
			this.iconBorderColorNotSeen = colors;
			return this;
		}

		/**
		 * Takes a primitive and boxes it, so once this setter has been called the field can never
		 * be set back to null through the builder; the same holds for every int and boolean setter
		 * here.
		 */
		public final Builder setIconBackgroundColor(int color) {
			this.iconBackgroundColor = Integer.valueOf(color);
			return this;
		}

		public final Builder setIconHeight(int height) {
			this.iconHeight = Integer.valueOf(height);
			return this;
		}

		public final Builder setIconWidth(int width) {
			this.iconWidth = Integer.valueOf(width);
			return this;
		}

		public final Builder setIconCornerRadius(int cornerRadius) {
			this.iconCornerRadius = Integer.valueOf(cornerRadius);
			return this;
		}

		/**
		 * Rejects a null animation at once, in the same way the list setters reject a null list.
		 */
		public final Builder setIconBorderAnimation(StoryGroupAnimation animation) {
			Intrinsics.checkNotNullParameter(animation, "animation");
			this.iconBorderAnimation = animation;
			return this;
		}

		public final Builder setPinIconColor(int color) {
			this.pinIconColor = Integer.valueOf(color);
			return this;
		}

		public final Builder setTitleSeenColor(int color) {
			this.titleSeenColor = Integer.valueOf(color);
			return this;
		}

		public final Builder setTitleNotSeenColor(int color) {
			this.titleNotSeenColor = Integer.valueOf(color);
			return this;
		}

		public final Builder setTitleTypeface(Typeface typeface) {
			Intrinsics.checkNotNullParameter(typeface, "typeface");
			this.titleTypeface = typeface;
			return this;
		}

		/**
		 * Rejects a null pair, but it does not look inside the pair, so null components pass
		 * through unchecked.
		 */
		public final Builder setTitleTextSize(Pair<Integer, Integer> typeSizePair) {
			Intrinsics.checkNotNullParameter(typeSizePair, "typeSizePair");
			this.titleTextSize = typeSizePair;
			return this;
		}

		/**
		 * Unlike the int setters, this takes a boxed Integer and has no null check, so passing
		 * null clears a count set earlier; the min and max setters work the same way. No relation
		 * between the three counts is enforced here.
		 */
		public final Builder setTitleLineCount(Integer titleLineCount) {
			this.titleLineCount = titleLineCount;
			return this;
		}

		public final Builder setTitleMinLineCount(Integer titleMinLineCount) {
			this.titleMinLineCount = titleMinLineCount;
			return this;
		}

		public final Builder setTitleMaxLineCount(Integer titleMaxLineCount) {
			this.titleMaxLineCount = titleMaxLineCount;
			return this;
		}

		/**
		 * Has no null check, so passing null clears a label set earlier.
		 */
		public final Builder setIconThematicImageLabel(String label) {
			this.iconThematicImageLabel = label;
			return this;
		}

		/**
		 * Rejects a null size, so once set, size can be replaced but never cleared.
		 */
		public final Builder setSize(StoryGroupSize size) {
			Intrinsics.checkNotNullParameter(size, "size");
			this.size = size;
			return this;
		}

		public final Builder setIsTitleVisible(boolean isVisible) {
			this.isTitleVisible = Boolean.valueOf(isVisible);
			return this;
		}

		/**
		 * Has no null check, so passing null removes a view source set earlier.
		 */
		public final Builder setGroupViewFactory(StoryGroupViewSource factory) {
			this.groupViewFactory = factory;
			return this;
		}

		/**
		 * Copies every field into a local and passes them to the constructor without any
		 * validation or defaults. Each call returns a new object, and two calls with no setter in
		 * between give results that are equal under equals. Both results still share the same
		 * border color list objects.
		 */
		public final StorylyStoryGroupStyling build() {
			List<Integer> iconBorderColorSeen = this.iconBorderColorSeen;
			List<Integer> iconBorderColorNotSeen = this.iconBorderColorNotSeen;
			Integer iconBackgroundColor = this.iconBackgroundColor;
			Integer iconHeight = this.iconHeight;
			Integer iconWidth = this.iconWidth;
			Integer iconCornerRadius = this.iconCornerRadius;
			String iconThematicImageLabel = this.iconThematicImageLabel;
			StoryGroupAnimation iconBorderAnimation = this.iconBorderAnimation;
			Integer pinIconColor = this.pinIconColor;
			Integer titleSeenColor = this.titleSeenColor;
			Integer titleNotSeenColor = this.titleNotSeenColor;
			Typeface titleTypeface = this.titleTypeface;
			Pair<Integer, Integer> titleTextSize = this.titleTextSize;
			Integer titleLineCount = this.titleLineCount;
			Integer titleMinLineCount = this.titleMinLineCount;
			Integer titleMaxLineCount = this.titleMaxLineCount;
			Boolean isTitleVisible = this.isTitleVisible;
			StoryGroupSize size = this.size;
			StoryGroupViewSource groupViewFactory = this.groupViewFactory;
			// The argument order has to match the constructor's parameter list exactly, because
			// the compiler cannot catch two swapped Integer arguments.
			return new StorylyStoryGroupStyling(iconBorderColorSeen, iconBorderColorNotSeen, iconBackgroundColor, iconHeight, iconWidth, iconCornerRadius,
					iconThematicImageLabel, iconBorderAnimation, pinIconColor, titleSeenColor, titleNotSeenColor, titleTypeface, titleTextSize,
					titleLineCount, titleMinLineCount, titleMaxLineCount, isTitleVisible, size, groupViewFactory);
		}
	}
}
