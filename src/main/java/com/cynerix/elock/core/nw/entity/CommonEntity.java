/*
 * Base class that keeps a raw JSONObject. This class is not Serializable, so Java serialization of
 * its Serializable subclasses skips the field.
 */
package com.cynerix.elock.core.nw.entity;

import org.json.JSONObject;

public class CommonEntity {
    private JSONObject originalJSONObject;

    public JSONObject getOriginalJSONObject() {
        return originalJSONObject;
    }

    public void setOriginalJSONObject(JSONObject originalJSONObject) {
        this.originalJSONObject = originalJSONObject;
    }
}
