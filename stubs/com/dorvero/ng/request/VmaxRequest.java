// Stand-in for the VMAX ad SDK (not served): the base of its ad requests, holding the ad spaces.
package com.dorvero.ng.request;

import com.dorvero.ng.core.VmaxAdSpace;

import java.util.ArrayList;

public class VmaxRequest {
    protected ArrayList<VmaxAdSpace> vmaxAdSpaceList;

    public void addAdSpace(VmaxAdSpace vmaxAdSpace) {
        if (vmaxAdSpaceList == null) {
            vmaxAdSpaceList = new ArrayList<>();
        }
        vmaxAdSpaceList.add(vmaxAdSpace);
    }
}
