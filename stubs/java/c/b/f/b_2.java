package c.b.f;

import org.json.JSONObject;

import c.b.d.a_2;

/** Replacement for the networking library's listener of a JSON object answer; both calls come on the main thread. */
public interface b_2 {

    void a(JSONObject response);

    void a(a_2 error);
}
