/*
 * Collects timing, adapter and error data for one ad call and renders it as indented JSON. Callers
 * fill the public fields and append AdapterLoadInfo and GfpError items to the two lists. toJson
 * then derives three latencies from the stored timestamps and nests each list item's own JSON.
 */
package ad.view;

import com.naver.gfpsdk.GfpError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCallInfo {

  public String loadedAdapterName;

  public Long loadStartTime;

  public Long loadEndTime;

  public String requestId;

  public Long requestTime;

  public Long adCallEndTime;

  public final ArrayList adapterResponses = new ArrayList();

  public final ArrayList errors = new ArrayList();

  @Override
  public String toString() {
    try {
      return this.toJson().toString(2);
    } catch (JSONException e) {
      return "Error forming toString output.";
    }
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    String str = this.requestId;
    // A null requestId is written as the string "null" rather than being left out.
    json.put("requestId", str == null ? "null" : str);
    // Each latency is the difference of two timestamps and becomes 0 when either one is null; for
    // example, requestTime 1000 and adCallEndTime 1250 give adCallLatency 250.
    long latency;
    if (this.requestTime != null && this.adCallEndTime != null) {
      latency = this.adCallEndTime - this.requestTime;
    } else {
      latency = 0L;
    }

    json.put("adCallLatency", latency);
    if (this.requestTime != null && this.loadEndTime != null) {
      latency = this.loadEndTime - this.requestTime;
    } else {
      latency = 0L;
    }

    json.put("totalLoadLatency", latency);
    if (this.loadStartTime != null && this.loadEndTime != null) {
      latency = this.loadEndTime - this.loadStartTime;
    } else {
      latency = 0L;
    }

    json.put("adapterLoadLatency", latency);
    str = this.loadedAdapterName;
    json.put("loadedAdapterName", str == null ? "null" : str);

    JSONArray responses = new JSONArray();
    for (AdapterLoadInfo response : (ArrayList<AdapterLoadInfo>) this.adapterResponses) {
      responses.put(response.toJson());
    }
    json.put("adapterResponses", responses);

    JSONArray errorArray = new JSONArray();
    for (GfpError error : (ArrayList<GfpError>) this.errors) {
      errorArray.put(error.toJson());
    }
    json.put("errors", errorArray);
    return json;
  }
}
