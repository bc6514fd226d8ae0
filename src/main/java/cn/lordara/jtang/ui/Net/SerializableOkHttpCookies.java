/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields one by one and
 * rebuilding a Cookie from them when it is read back.
 */
package cn.lordara.jtang.ui.Net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    /**
     * Both fields are transient, so default serialization writes neither; after deserialization
     * cookies is null and only clientCookies is set.
     */
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        // Returns the rebuilt cookie when there is one, otherwise the cookie given to the
        // constructor.
        Cookie bestCookies=cookies;
        if(clientCookies!=null){
            bestCookies=clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order must match the read order in readObject exactly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name=(String)in.readObject();
        String value=(String)in.readObject();
        long expiresAt=in.readLong();
        String domain=(String)in.readObject();
        String path=(String) in.readObject();
        boolean secure=in.readBoolean();
        boolean httpOnly=in.readBoolean();
        boolean hostOnly=in.readBoolean();
        boolean persistent=in.readBoolean();

        Cookie.Builder builder=new Cookie.Builder();
        builder=builder.name(name);
        builder=builder.value(value);
        builder=builder.expiresAt(expiresAt);
        // hostOnly picks hostOnlyDomain, which matches only that exact host, instead of domain,
        // which also matches its subdomains.
        builder=hostOnly?builder.hostOnlyDomain(domain):builder.domain(domain);
        builder=builder.path(path);
        builder=secure?builder.secure():builder;
        builder=httpOnly?builder.httpOnly():builder;
        clientCookies=builder.build();

    }
}
