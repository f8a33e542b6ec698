package app.alarm.ack.failure;

import com.galradex.aialarm.MagicAckService;

/** After a failed acknowledgement bake: stops the service unless a newer request is running. */
public final class AckFailureRunnable implements Runnable {
    public final int requestId;
    public final MagicAckService service;

    public AckFailureRunnable(int requestId, MagicAckService service) {
        this.requestId = requestId;
        this.service = service;
    }

    @Override
    public void run() {
        if (service.requestId == requestId) service.stopSelf();
    }
}
