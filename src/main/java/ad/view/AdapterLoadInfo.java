/*
 * Records one adapter's load attempt: its start time, its success or error time, and any failure.
 * It serializes this as JSON, which AdCallInfo nests under adapterResponses.
 */
package ad.view;

import com.naver.gfpsdk.GfpError;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterLoadInfo {

  /**
   * Adapter 식별자입니다.
   */
  public final String adapterName;

  /**
   * Adapter 로드 시작 시점입니다.
   */
  public Long loadStartTime;

  /**
   * Adapter 로드 완료 시점입니다.
   */
  public Long loadEndTime;

  /**
   * Adapter 로드 오류 시점입니다.
   */
  public Long loadErrorTime;

  /**
   * Adapter 로드 실패 시 결과입니다.
   */
  public GfpError error;

  public AdapterLoadInfo(String adapterName) {
    this.adapterName = adapterName;
  }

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
    String str = this.adapterName;
    if (str == null) {
      str = "null";
    }

    json.put("adapterName", str);
    long latency;
    // loadLatency is end minus start and is 0 if either is missing; for example, start 500 and end
    // 820 give 320.
    if (this.loadStartTime != null && this.loadEndTime != null) {
      latency = this.loadEndTime - this.loadStartTime;
    } else {
      latency = 0L;
    }

    json.put("loadLatency", latency);
    // Measured from the same start time, so a successful attempt with no loadErrorTime reports 0
    // here.
    if (this.loadStartTime != null && this.loadErrorTime != null) {
      latency = this.loadErrorTime - this.loadStartTime;
    } else {
      latency = 0L;
    }

    json.put("loadErrorLatency", latency);
    GfpError error = this.error;
    // With no error the value is the string "null", which keeps the key present in the output.
    json.put("error", error != null ? error.toJson() : "null");
    return json;
  }
}
