/*
 * Holds an int status, a status message string and a ResultData with a single int result. Unlike
 * the other wrappers it has no code field, and here status is an int instead of a boolean.
 */
package com.example.administrator.game.model;

public class StatusResponse
{
    private ResultData data;
    /**
     * Defaults to 0 when never set, and nothing here relates it to ResultData.result.
     */
    private int status;
    private String status_msg;

    public ResultData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public static class ResultData
    {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
