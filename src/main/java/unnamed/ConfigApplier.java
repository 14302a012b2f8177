package unnamed;

public final class ConfigApplier extends LambdaBase implements Callback {
        public final String tag;
        public final int caseId;

        public ConfigApplier(String tag, int caseId) {
            super(1);
            this.caseId = caseId;
            this.tag = tag;
        }

        @Override
        public final Object invoke(Object obj) {
            switch (this.caseId) {
                case 0:
                    ConfigBuilder setConfig = (ConfigBuilder) obj;
                    ConfigSetters.setLabel(setConfig, this.tag);
                    ConfigSetters.setLevel(setConfig, 5);
                    return UnitValue.INSTANCE;
                case 1:
                    ConfigBuilder setConfig2 = (ConfigBuilder) obj;
                    ConfigSetters.setLabel(setConfig2, this.tag);
                    return UnitValue.INSTANCE;
                default:
                    ConfigBuilder setConfig3 = (ConfigBuilder) obj;
                    ConfigSetters.setDetail(setConfig3, this.tag);
                    return UnitValue.INSTANCE;
            }
        }
    }
