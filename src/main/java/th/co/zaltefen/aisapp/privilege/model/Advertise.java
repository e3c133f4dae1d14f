/*
 * Holds advertisement data as plain beans: a list of experience entries and a single rewards
 * entry, each carrying an android string and a link string. There is no logic, so every field
 * stays null until its setter runs, and the getters hand back the stored references as they are.
 */
package th.co.zaltefen.aisapp.privilege.model;

import java.util.ArrayList;

public class Advertise {

    private ArrayList<ExperienceEntity> experience;

    private RewardsEntity rewards;

    public ArrayList<ExperienceEntity> getExperience() {
        // Returns the stored list itself, so changes made through it show up in this object.
        return experience;
    }

    public void setExperience(ArrayList<ExperienceEntity> experience) {
        this.experience = experience;
    }

    public RewardsEntity getRewards() {
        return rewards;
    }

    public void setRewards(RewardsEntity rewards) {
        this.rewards = rewards;
    }

    public static class RewardsEntity {
        private String android;
        private String link;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class ExperienceEntity {
        private String android;
        private String link;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
