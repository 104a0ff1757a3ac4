package com.app.dream11.model;

import java.util.List;

/**
 * The server's API cache categories (the /apicacheconfiguration reply): one global version, the
 * key under which it is kept on the device, and a version per category of API paths. A changed
 * version tells the cache to drop what it holds for that category, or for all of them.
 */
public class APICategoryResponse {
    private String globalCategoryVersionKey;
    private String globalCategoryVersion;
    private List<APICategory> apiCategoryList;

    public String getGlobalCategoryVersionKey() {
        return globalCategoryVersionKey;
    }

    public String getGlobalCategoryVersion() {
        return globalCategoryVersion;
    }

    public List<APICategory> getAPICategoryList() {
        return apiCategoryList;
    }
}
