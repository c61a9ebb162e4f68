// The backend replacement (a stand-in for the app's server, which can't be had): a member account.
package backend;

public class User {
    public int id;
    public String mobile;
    public String openId;
    public String name;
    public String pic = "";
    public String customerToken;
    public String token;
    public String registrationId;
    public String phoneType;
    /** The three-step health profile; null until /basicinfomation/save. */
    public Profile profile;

    public static class Profile {
        public String sex;
        public String birthday;
        public String height;
        public String weight;
        public String sportFrequency;
        public String occupation;
        public String sleepQuality;
        public String pressureRating;
    }
}
