package checks;

import java.io.Serializable;

/** Reads the provision-token info the service-agreement flow is started with. */
public final class ProvisionTokenInfoHandler {
    private ProvisionTokenInfoHandler() {
    }

    public static Object getProvisionTokenInfo(Serializable extra) {
        return extra;
    }
}
