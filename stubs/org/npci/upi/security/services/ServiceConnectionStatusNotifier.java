// Stand-in for NPCI's UPI common library (not served): told when the CL service connects or drops.
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices services);

    void serviceDisconnected();
}
