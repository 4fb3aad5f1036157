package com.zallalor.androidlame.singsound.result;

/**
 * The evaluation engine's answer as a whole: the start parameters it echoes back (whose request
 * names the core type) and the reference text. The score itself is read from its "result" object.
 */
public class SSIseResult {

    private ParamsBean params;
    private String refText;

    public ParamsBean getParams() {
        return params;
    }

    public String getRefText() {
        return refText;
    }

    public static class ParamsBean {
        private RequestBean request;

        public RequestBean getRequest() {
            return request;
        }

        public static class RequestBean {
            private String coreType;

            public String getCoreType() {
                return coreType;
            }
        }
    }
}
