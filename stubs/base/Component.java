// Stand-in for the measurement SDK's component base (a stand-in, not the library's code).
package base;

/** One part of the measurement core: keeps its owner and checks that the owner finished starting. */
public abstract class Component {
    public final Object owner;

    protected Component(Object owner) {
        this.owner = owner;
    }

    public final void checkInitialized() {
        if (!((app.measurement.MeasurementCore) owner).initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
