/*
 * Keeps the app-level request attributes (section and page categories, keywords, custom data and
 * app version) in one lazily created, process-wide instance. The private constructor registers
 * each attribute object in the list inherited from VmaxRequestAttributeBuilder, so later changes
 * made through the setters are seen by whatever reads that list. The setters only replace an
 * attribute's value, and the enum-array overloads turn their entries into strings and delegate to
 * the String[] setters. VmaxManager.Companion.getInstance() must already return a manager with an
 * application context before the first getInstance call.
 */
package com.dorvero.ng.core;

import com.dorvero.ng.enums.VmaxPages;
import com.dorvero.ng.enums.VmaxSection;
import com.dorvero.ng.request.vmaxRequestAttributes.AppKeywordRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.AppVersionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CustomDataRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.PageRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.SectionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;
import com.dorvero.ng.utilities.Utility;

import java.util.Map;

public final class VmaxApplication extends VmaxRequestAttributeBuilder {
    private static VmaxApplication singleton;
    public static final Companion Companion = new Companion();

    private final SectionRequestAttribute sectionRequestAttribute = new SectionRequestAttribute();
    private final PageRequestAttribute pageRequestAttribute = new PageRequestAttribute();
    private final AppKeywordRequestAttribute appKeywordRequestAttribute = new AppKeywordRequestAttribute();
    private final CustomDataRequestAttribute customDataRequestAttribute = new CustomDataRequestAttribute();
    private final AppVersionRequestAttribute appVersionRequestAttribute = new AppVersionRequestAttribute();

    /**
     * Runs once, inside the companion's synchronized block, so the five attributes are added to
     * the shared list only once per process.
     */
    private VmaxApplication() {
        getAllRequestAttributes().add(sectionRequestAttribute);
        getAllRequestAttributes().add(pageRequestAttribute);
        getAllRequestAttributes().add(customDataRequestAttribute);
        getAllRequestAttributes().add(appVersionRequestAttribute);
        getAllRequestAttributes().add(appKeywordRequestAttribute);
        // The app version is read a single time here, so later reads of this attribute keep the
        // value from first construction; a null manager makes this line, and so construction,
        // throw.
        appVersionRequestAttribute.value =
            Utility.getAppVersion(VmaxManager.Companion.getInstance().getApplicationContext());
    }

    /**
     * Takes the class monitor and then the companion's monitor, so callers through either path are
     * serialized on the same creation check.
     */
    public static VmaxApplication getInstance$VmaxNGCore_alneren() {
        synchronized (VmaxApplication.class) {
            return Companion.getInstance$VmaxNGCore_alneren();
        }
    }

    public void setCustomData(Map<String, String> dataSet) {
        customDataRequestAttribute.value = dataSet;
    }

    public void setKeywords(String[] keywords) {
        appKeywordRequestAttribute.value = keywords;
    }

    public void setPageCategory(String[] pageCategories) {
        pageRequestAttribute.value = pageCategories;
    }

    /**
     * A null or empty array returns without touching the attribute, so the previous value stays,
     * whereas the String[] overload would store null as given; for two pages the result is a
     * two-element array of their getPage strings in the same order.
     */
    public void setPageCategory(VmaxPages.VmaxPage[] pageCategories) {
        if (pageCategories != null && pageCategories.length != 0) {
            String[] pages = new String[pageCategories.length];

            for (int i = 0; i < pageCategories.length; i++) pages[i] = pageCategories[i].getPage();
            setPageCategory(pages);
        }
    }

    public void setSectionCategory(String[] sectionCategories) {
        sectionRequestAttribute.value = sectionCategories;
    }

    /**
     * Same rule as the page overload: null or empty input is ignored, otherwise each getSection
     * string fills the matching index before delegating.
     */
    public void setSectionCategory(VmaxSection[] categories) {
        if (categories != null && categories.length != 0) {
            String[] sections = new String[categories.length];

            for (int i = 0; i < categories.length; i++) sections[i] = categories[i].getSection();
            setSectionCategory(sections);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The null check and assignment sit under one lock, so concurrent first calls build
         * exactly one instance.
         */
        public VmaxApplication getInstance$VmaxNGCore_alneren() {
            synchronized (this) {
                if (singleton == null) {
                    singleton = new VmaxApplication();
                }
                return singleton;
            }
        }
    }
}
