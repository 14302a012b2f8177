// Stand-in for the Moloco SDK's bid-token reply message (decompiler name g), read from protobuf
// wire format: field 1 the token (b), field 2 its expiry (d), field 3 the optional config (c), whose
// field 1 is its flag (c).
package com.moloco.sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class g {
    private String token = "";
    private long expiry;
    private Config config;

    public static g f(byte[] bytes) throws InvalidProtocolBufferException {
        g reply = new g();
        try {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                // The switch looks only at the field number and ignores the wire type, so a field
                // 1, 2 or 3 sent with another wire type is read as that field. Generated protobuf
                // code matches the full tag and keeps any other tag as an unknown field.
                switch (tag >>> 3) {
                    case 1:
                        reply.token = input.readString();
                        break;
                    case 2:
                        reply.expiry = input.readInt64();
                        break;
                    case 3:
                        reply.config = Config.parse(input.readByteArray());
                        break;
                    default:
                        input.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return reply;
    }

    public String b() {
        return token;
    }

    public long d() {
        return expiry;
    }

    public boolean e() {
        return config != null;
    }

    public Config c() {
        return config != null ? config : new Config();
    }

    public static class Config {
        private boolean flag;

        static Config parse(byte[] bytes) throws IOException {
            Config config = new Config();
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                // Field 1 is matched the same way: by number only, whatever its wire type.
                if (tag >>> 3 == 1) {
                    config.flag = input.readBool();
                } else {
                    input.skipField(tag);
                }
            }
            return config;
        }

        public boolean c() {
            return flag;
        }
    }
}
