/*
 * Mutable holder for upload signature fields, with chaining setters that each assign one field and
 * return the same instance. The upload code turns an instance into form parameters and posts to
 * its host.
 */
package com.tellelia.lansu.ui.widget.req;

public class ImageSign {
    public String OSSAccessKeyId;
    public String policy;
    public String Signature;
    public String host;
    public long expire;
    public int success_action_status;
    /**
     * Read as a key prefix, then overwritten by the upload code with prefix plus folder segment
     * plus file name before each request.
     */
    public String key;

    public ImageSign setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
        return this;
    }

    public ImageSign setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public ImageSign setSignature(String signature) {
        Signature = signature;
        return this;
    }

    public ImageSign setHost(String host) {
        this.host = host;
        return this;
    }

    public ImageSign setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public ImageSign setSuccess_action_status(int success_action_status) {
        this.success_action_status = success_action_status;
        return this;
    }

    public ImageSign setKey(String key) {
        this.key = key;
        return this;
    }
}
