package com.ixvevio.core.utility.touch;

/**
 * A receiver of routed motion events named after its class unless it is given a name.
 */
public abstract class ReceiveMotionEventsBase implements IReceiveMotionEvents {
    protected final String TAG = getClass().getSimpleName();

    /**
     * TAG is already set here, because fields initialise in declaration order.
     */
    private String name = TAG;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
