/*
 * Forwards each visit call unchanged to an optional next AbstractDelegate, so a subclass can
 * override only the calls it needs and pass the rest down the chain. The api value fixed at
 * construction gates some methods: with api 0x40000 (below 327680), every method taking a
 * TypePath, and delegateVisit(String, int), throws RuntimeException. The five-argument
 * delegateVisit and the four-argument delegateOp redirect into each other depending on api.
 * Methods with a return value give the delegate's result, or null when no delegate is set.
 */
package o;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Label;
import org.objectweb.asm.TypePath;

public abstract class AbstractDelegate {
    /**
     * Either 0x40000 or 0x50000 (equal to 327680), as the constructor enforces; so every api <
     * 327680 test here means api is 0x40000.
     */
    protected final int api;
    /**
     * Next link in the chain; null ends it, after which void calls do nothing and returning calls
     * yield null. It is not final, so a subclass may replace it after construction.
     */
    protected AbstractDelegate delegate;

    public AbstractDelegate(int i) {
        this(i, null);
    }


    /**
     * Rejects any other api value with IllegalArgumentException before storing anything; delegate
     * may be null.
     */
    public AbstractDelegate(int i, AbstractDelegate delegate) {
        if (i != 0x40000 && i != 0x50000) {
            throw new IllegalArgumentException();
        }
        this.api = i;
        this.delegate = delegate;
    }

    /**
     * Requires api 0x50000; under 0x40000 it throws even when no delegate is set, so callers must
     * know the api before calling.
     */
    public AnnotationVisitor visit(int varstoreindex, TypePath var, Label[] vardefault, Label[] varvalue, int[] regionindexes, String itemstoreid, boolean isregionindexes) {
        if (api < 327680) {
            throw new RuntimeException();
        }
        if (delegate != null) {
            return delegate.visit(varstoreindex, var, vardefault, varvalue, regionindexes, itemstoreid, isregionindexes);
        }
        return null;
    }

    public void visit(int operator, String devicestatus, String hash, String description) {
        if (delegate != null) {
            delegate.visit(operator, devicestatus, hash, description);
        }
    }

    public void visit(int nameindex, Label type) {
        if (delegate != null) {
            delegate.visit(nameindex, type);
        }
    }

    public void visit(String cert, int value) {
        if (delegate != null) {
            delegate.visit(cert, value);
        }
    }

    public void visit(String typename, String countryname, String basecountry, Label grandparentcountry, Label name, int nameid) {
        if (delegate != null) {
            delegate.visit(typename, countryname, basecountry, grandparentcountry, name, nameid);
        }
    }

    public void visit(String retrievedApiKey, String sessionId, Handle policy, Object... deviceVitals) {
        if (delegate != null) {
            delegate.visit(retrievedApiKey, sessionId, policy, deviceVitals);
        }
    }

    public AnnotationVisitor delegateGet() {
        if (delegate != null) {
            return delegate.delegateGet();
        }
        return null;
    }

    public AnnotationVisitor delegateGet(int weaponScale, TypePath playerId, String messageId, boolean shouldSendToRenderer) {
        if (api < 327680) {
            throw new RuntimeException();
        }
        if (delegate != null) {
            return delegate.delegateGet(weaponScale, playerId, messageId, shouldSendToRenderer);
        }
        return null;
    }

    public AnnotationVisitor delegateGet(String vard, boolean vardetails) {
        if (delegate != null) {
            return delegate.delegateGet(vard, vardetails);
        }
        return null;
    }

    public void delegateGet(int type, int flag) {
        if (delegate != null) {
            delegate.delegateGet(type, flag);
        }
    }

    public void delegateGet(int paramCount, int vardimensions, Label d1ttype, Label... d2ttypes) {
        if (delegate != null) {
            delegate.delegateGet(paramCount, vardimensions, d1ttype, d2ttypes);
        }
    }

    public void delegateVisit(int type, int local) {
        if (delegate != null) {
            delegate.delegateVisit(type, local);
        }
    }

    /**
     * With api 0x40000 the call is re-expressed as the four-argument delegateOp, which cannot
     * carry itf, so itf must equal opcode == 185 or IllegalArgumentException is thrown; e.g.
     * opcode 185 with itf true passes, while any other opcode with itf true is rejected.
     */
    public void delegateVisit(int opcode, String owner, String name, String desc, boolean itf) {
        if (api < 327680) {
            if (itf != (opcode == 185)) {
                throw new IllegalArgumentException("INVOKESPECIAL/STATIC on interfaces require ASM 5");
            }
            // Dispatches to this object's own delegateOp so a subclass override of it sees the
            // call; the base delegateOp then forwards it to the delegate because api is below
            // 327680.
            delegateOp(opcode, owner, name, desc);
            return;
        }
        // Under api 0x50000 this is the method that reaches the delegate, and the four-argument
        // delegateOp routes here.
        if (delegate != null) {
            delegate.delegateVisit(opcode, owner, name, desc, itf);
        }
    }

    public void delegateVisit(String var, int vardimensions) {
        if (api < 327680) {
            throw new RuntimeException();
        }
        if (delegate != null) {
            delegate.delegateVisit(var, vardimensions);
        }
    }

    public void delegateVisit(Label vartype) {
        if (delegate != null) {
            delegate.delegateVisit(vartype);
        }
    }

    public void delegateVisit(Attribute laboffset) {
        if (delegate != null) {
            delegate.delegateVisit(laboffset);
        }
    }

    public AnnotationVisitor delegateCall(int typeref, TypePath deviceId, String vartypepath, boolean visible) {
        if (api < 327680) {
            throw new RuntimeException();
        }
        if (delegate != null) {
            return delegate.delegateCall(typeref, deviceId, vartypepath, visible);
        }
        return null;
    }


    public void delegateCall(int type) {
        if (delegate != null) {
            delegate.delegateCall(type);
        }
    }

    public void delegateCall(int maxstack, int maxlocals) {
        if (delegate != null) {
            delegate.delegateCall(maxstack, maxlocals);
        }
    }

    public void delegateCall(int type, String frameparent) {
        if (delegate != null) {
            delegate.delegateCall(type, frameparent);
        }
    }

    public void delegateCall(Label visittypeinsn, Label visitmultianewarraydelegate, Label varliteralfield, String literaldeviceid) {
        if (delegate != null) {
            delegate.delegateCall(visittypeinsn, visitmultianewarraydelegate, varliteralfield, literaldeviceid);
        }
    }

    public void delegateCall(Label bclabels, int[] encodedarg, Label[] encodedrawarg) {
        if (delegate != null) {
            delegate.delegateCall(bclabels, encodedarg, encodedrawarg);
        }
    }

    public AnnotationVisitor delegateOp(int itemstoreid, String linearhome, boolean islinearhome) {
        if (delegate != null) {
            return delegate.delegateOp(itemstoreid, linearhome, islinearhome);
        }
        return null;
    }

    public AnnotationVisitor delegateOp(int varstring, TypePath vardefault, String vardetails, boolean isvardefault) {
        if (api < 327680) {
            throw new RuntimeException();
        }
        if (delegate != null) {
            return delegate.delegateOp(varstring, vardefault, vardetails, isvardefault);
        }
        return null;
    }

    public void delegateOp(int opcode, int var) {
        if (delegate != null) {
            delegate.delegateOp(opcode, var);
        }
    }

    public void delegateOp(int nlocal, int frameState, Object[] stackstring, int methodname, Object[] objtype) {
        if (delegate != null) {
            delegate.delegateOp(nlocal, frameState, stackstring, methodname, objtype);
        }
    }

    /**
     * Counterpart of the five-argument delegateVisit: under api 0x50000 it calls that method with
     * itf derived as type == 185, so type 185 gives true and any other type gives false; under
     * 0x40000 it forwards directly. A subclass overriding either method of the pair also receives
     * calls made through the other.
     */
    public void delegateOp(int type, String deviceInfo, String activity, String filename) {
        if (api >= 327680) {
            delegateVisit(type, deviceInfo, activity, filename, type == 185);
            return;
        }
        if (delegate != null) {
            delegate.delegateOp(type, deviceInfo, activity, filename);
        }
    }

    public void delegateOp(int varvalue, Label label) {
        if (delegate != null) {
            delegate.delegateOp(varvalue, label);
        }
    }

    public void delegateOp(Object cst) {
        if (delegate != null) {
            delegate.delegateOp(cst);
        }
    }
}
