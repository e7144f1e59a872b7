package cn.uc.gamesdk.lib.asr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Replacement for the SDK library's voice-input command result: suc (1 or 0), errCode and errMsg.
 */
public class AsrResult implements Parcelable {
    private int suc;
    private int errCode;
    private String errMsg;

    public int getSuc() {
        return suc;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "AsrResult{suc=" + suc + ", errCode=" + errCode + ", errMsg=" + errMsg + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suc);
        dest.writeInt(errCode);
        dest.writeString(errMsg);
    }

    public static final Creator<AsrResult> CREATOR = new Creator<AsrResult>() {
        @Override
        public AsrResult createFromParcel(Parcel in) {
            return new Builder().setSuc(in.readInt()).setErrCode(in.readInt()).setErrMsg(in.readString()).build();
        }

        @Override
        public AsrResult[] newArray(int size) {
            return new AsrResult[size];
        }
    };

    public static class Builder {
        private final AsrResult result = new AsrResult();

        public Builder setSuc(int suc) {
            result.suc = suc;
            return this;
        }

        public Builder setErrCode(int errCode) {
            result.errCode = errCode;
            return this;
        }

        public Builder setErrMsg(String errMsg) {
            result.errMsg = errMsg;
            return this;
        }

        public AsrResult build() {
            return result;
        }
    }
}
