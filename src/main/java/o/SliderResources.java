package o;

/**
 * The stories emoji slider's resources: the particle sizes and anchor offset of its particle
 * system (o.ThumbTintDrawable).
 */
public final class SliderResources {
    private SliderResources() {
    }

    public static final class dimen {
        public static final int slider_particle_system_particle_min_size = com.app.dream11Pro.R.dimen.slider_particle_system_particle_min_size;
        public static final int slider_particle_system_particle_max_size = com.app.dream11Pro.R.dimen.slider_particle_system_particle_max_size;
        public static final int slider_particle_system_anchor_offset = com.app.dream11Pro.R.dimen.slider_particle_system_anchor_offset;

        private dimen() {
        }
    }
}
