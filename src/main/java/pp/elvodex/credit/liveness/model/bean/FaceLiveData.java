/*
 * Holds the result of a face liveness check as a tree of plain mutable beans. The top object
 * carries a message, a numeric code and three optional parts: an identity-card verification with a
 * confidence score and four threshold values, an image holder with one string, and an attack
 * result with a score and a boolean flag. Each class only stores values through getters and
 * setters and prints them in toString, and no method checks or derives anything. The nested
 * classes are inner, not static, so each part must be created through an instance of its enclosing
 * class.
 */
package pp.elvodex.credit.liveness.model.bean;

public class FaceLiveData
{
    private           String          result_message;
    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from an explicit 0
     * through getResult_code.
     */
    private           int             result_code;
    /**
     * These three parts stay null until their setters are called, so callers must check them
     * before reading nested values.
     */
    private           Verification    verification;
    private           Image           images;
    private           AttackResult    attack_result;

    public String getResult_message()
    {
        return result_message;
    }

    public void setResult_message(String result_message)
    {
        this.result_message = result_message;
    }

    public int getResult_code()
    {
        return result_code;
    }

    public void setResult_code(int result_code)
    {
        this.result_code = result_code;
    }

    public Verification getVerification()
    {
        return verification;
    }

    public void setVerification(Verification verification)
    {
        this.verification = verification;
    }

    public Image getImages()
    {
        return images;
    }

    public void setImages(Image images)
    {
        this.images = images;
    }

    public AttackResult getAttack_result()
    {
        return attack_result;
    }

    public void setAttack_result(AttackResult attack_result)
    {
        this.attack_result = attack_result;
    }

    @Override
    public String toString()
    {
        // Nested parts print through their own toString, and a part that was never set prints as
        // the word null.
        return "FaceLiveData{" +
                "result_message='" + result_message + '\'' +
                ", result_code=" + result_code +
                ", verification=" + verification +
                ", images=" + images +
                ", attack_result=" + attack_result +
                '}';
    }

    /**
     * As a non-static inner class, a Verification is created with outer.new Verification() and
     * keeps a reference to that FaceLiveData.
     */
    public class Verification
    {
        private Idcard idcard;

        public class Idcard
        {
            /**
             * Float fields read 0.0 until set, and nothing here compares confidence with the
             * thresholds.
             */
            private           float      confidence;
            private           Thresholds thresholds;

            public class Thresholds
            {
                private           float        le3;
                private           float        le4;
                private           float        le5;
                private           float        le6;

                public float getLe3()
                {
                    return le3;
                }

                public void setLe3(float le3)
                {
                    this.le3 = le3;
                }

                public float getLe5()
                {
                    return le5;
                }

                public void setLe5(float le5)
                {
                    this.le5 = le5;
                }

                public float getLe4()
                {
                    return le4;
                }

                public void setLe4(float le4)
                {
                    this.le4 = le4;
                }

                public float getLe6()
                {
                    return le6;
                }

                public void setLe6(float le6)
                {
                    this.le6 = le6;
                }

                @Override
                public String toString()
                {
                    // Prints le5 before le4, following the order of the getters rather than the
                    // order of the fields.
                    return "Thresholds{" +
                            "le3=" + le3 +
                            ", le5=" + le5 +
                            ", le4=" + le4 +
                            ", le6=" + le6 +
                            '}';
                }
            }

            public float getConfidence()
            {
                return confidence;
            }

            public void setConfidence(float confidence)
            {
                this.confidence = confidence;
            }

            public Thresholds getThresholds()
            {
                return thresholds;
            }

            public void setThresholds(Thresholds thresholds)
            {
                this.thresholds = thresholds;
            }


            @Override
            public String toString()
            {
                return "Idcard{" +
                        "confidence=" + confidence +
                        ", thresholds=" + thresholds +
                        '}';
            }
        }

        public Idcard getIdcard()
        {
            return idcard;
        }

        /**
         * Replaces the card part as a whole; the previous Idcard object is dropped rather than
         * updated.
         */
        public void setIdcard(Idcard idcard)
        {
            this.idcard = idcard;
        }

        @Override
        public String toString()
        {
            return "Verification{" +
                    "idcard=" + idcard +
                    '}';
        }
    }

    /**
     * Holds one string under image_best, which this code neither decodes nor validates.
     */
    public class Image
    {
        private String image_best;


        public String getImage_best()
        {
            return image_best;
        }

        public void setImage_best(String image_best)
        {
            this.image_best = image_best;
        }

        @Override
        public String toString()
        {
            return "Image{" +
                    "image_best='" + image_best + '\'' +
                    '}';
        }
    }

    /**
     * score and result are set independently, so nothing ties the boolean to the score; an unset
     * instance reads 0.0 and false.
     */
    public class AttackResult
    {
        private float   score;
        private boolean result;

        public float getScore()
        {
            return score;
        }

        public void setScore(float score)
        {
            this.score = score;
        }

        public boolean isResult()
        {
            return result;
        }

        public void setResult(boolean result)
        {
            this.result = result;
        }

        @Override
        public String toString()
        {
            return "AttackResult{" +
                    "score=" + score +
                    ", result=" + result +
                    '}';
        }
    }
}
